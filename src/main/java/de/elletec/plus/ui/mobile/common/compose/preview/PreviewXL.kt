package de.elletec.plus.ui.mobile.common.compose.preview

import androidx.compose.ui.tooling.preview.Preview

/**
 * This [Preview] annotation provides a size for device like TV emulator etc.
 */
@Preview(
    name = "10 Big TV",
    device = "spec:width=1920px,height=1080px,dpi=120",
    showBackground = true
)
/**
 * At 120 dpi one dp is 0.75px, so 1920px is 2560dp wide.
 */
annotation class PreviewXL
