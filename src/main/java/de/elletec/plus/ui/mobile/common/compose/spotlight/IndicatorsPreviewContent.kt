/*
 * Preview wrapper that draws Indicators for six pages, highlighting whichever page the PagerState
 * passed to its constructor reports as current.
 */
package de.elletec.plus.ui.mobile.common.compose.spotlight

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

private class IndicatorsPreviewContent(private val pagerState: PagerState) {
    @Preview
    @Composable
    fun Content() {
        Indicators(
            pagerState = pagerState,
            numberOfPages = 6,
        )
    }
}
