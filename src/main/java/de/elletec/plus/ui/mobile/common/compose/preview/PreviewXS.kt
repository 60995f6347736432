package de.elletec.plus.ui.mobile.common.compose.preview

import androidx.compose.ui.tooling.preview.Preview

/**
 * This [Preview] annotation provides a size for device like Galaxy Z Fold
 */
@Preview(
    name = "04 Fold",
    device = "spec:width=1812px,height=2176px,dpi=401",
    showBackground = true
)
/**
 * At 401 dpi one dp is about 2.5px, so 1812px is roughly 723dp wide.
 */
annotation class PreviewXS
