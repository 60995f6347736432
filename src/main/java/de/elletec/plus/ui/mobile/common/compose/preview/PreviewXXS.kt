package de.elletec.plus.ui.mobile.common.compose.preview

import androidx.compose.ui.tooling.preview.Preview

/**
 * This [Preview] annotation provides a size for device like Pixel 6 large screen, Galaxy S22 etc.
 */
@Preview(
    name = "05 Mobile phone", device = "spec:width=1440px,height=3079px,dpi=560", showBackground = true
)
/**
 * At 560 dpi one dp is 3.5px, so 1440px is about 411dp wide.
 */
annotation class PreviewXXS
