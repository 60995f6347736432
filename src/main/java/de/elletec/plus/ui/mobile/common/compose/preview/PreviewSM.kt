package de.elletec.plus.ui.mobile.common.compose.preview

import androidx.compose.ui.tooling.preview.Preview

/**
 * This [Preview] annotation provides a size for a default mobile phone device like Pixel 6, Galaxy S22 etc.
 */
@Preview(
    name = "06 Mobile phone", device = "spec:width=396px,height=851px,dpi=440", showBackground = true
)
/**
 * The spec sizes are raw pixels; Compose converts them to dp using dpi/160.
 */
annotation class PreviewSM
