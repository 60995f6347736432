package de.elletec.plus.ui.mobile.common.compose.preview

import androidx.compose.ui.tooling.preview.Preview

/**
 * This [Preview] annotation provides a size for device like Samsung Galaxy Tab S8
 */
@Preview(
    name = "09 Big Tablet",
    device = "spec:width=1200px,height=1920px,dpi=240",
    showBackground = true
)
/**
 * At 240 dpi one dp is 1.5px, so 1200px is 800dp wide.
 */
annotation class PreviewXXL
