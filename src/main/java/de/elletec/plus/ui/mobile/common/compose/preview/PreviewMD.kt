package de.elletec.plus.ui.mobile.common.compose.preview

import androidx.compose.ui.tooling.preview.Preview

/**
 * This [Preview] annotation provides a size for device like Galaxy Z Fold cover display, Kindle Fire HD etc.
 */
@Preview(
    name = "07 Fold closed Display",
    device = "spec:width=600px,height=1024px,dpi=296",
    showBackground = true
)
/**
 * At 296 dpi one dp is 1.85px, so 600px is about 324dp wide.
 */
annotation class PreviewMD
