package de.elletec.plus.ui.mobile.common.compose.preview

import androidx.compose.ui.tooling.preview.Preview

/**
 * This [Preview] annotation provides a size for device like Galaxy Tab etc.
 */
@Preview(
    name = "08 Tablet",
    device = "spec:width=856px,height=1280px,dpi=320",
    showBackground = true
)
/**
 * At 320 dpi one dp is 2px, so 856px is 428dp wide.
 */
annotation class PreviewLG
