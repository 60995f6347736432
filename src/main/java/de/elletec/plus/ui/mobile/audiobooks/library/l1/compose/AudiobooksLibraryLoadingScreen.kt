/*
 * Shows a loading placeholder for the library: three skeleton teaser rows of three elements each,
 * nine placeholders in all. Element width comes from the column-count resource that the content
 * screen uses by default, and scrolling stays off unless the caller enables it.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource

import de.elletec.plus.ui.mobile.audiobooks.common.compose.AudiobooksSkeletonTeaserRow
import de.elletec.plus.ui.mobile.audiobooks.library.R
import de.elletec.plus.ui.mobile.common.compose.teaser.row.calculateWidgetWidth

@Composable
fun AudiobooksLibraryLoadingScreen(scrollEnabled: Boolean = false) {
    val maxColumns = integerResource(R.integer.teaser_row_columns_portrait_element)
    // Computed once per composition and shared by every skeleton row, so all nine placeholders get
    // one width.
    val elementWidth = calculateWidgetWidth(maxColumns)

    // Padding follows verticalScroll, so the start inset lies inside the scrolled content.
    Column(
        modifier = Modifier
            .verticalScroll(
                rememberScrollState(),
                enabled = scrollEnabled
            )
            .padding(start = dimensionResource(id = R.dimen.sizes24)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        repeat(/* times = */ 3) {
            AudiobooksSkeletonTeaserRow(
                width = elementWidth,
                count = 3,
                contentWidth = 1f,
                contentHeight = .6f,
            )
        }
    }
}
