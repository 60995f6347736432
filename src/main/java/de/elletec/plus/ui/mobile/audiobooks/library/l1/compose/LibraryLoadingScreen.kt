/*
 * Draws a fixed placeholder for the audiobook library while its content loads: a start-padded
 * column with a top gap, followed by three skeleton teaser rows that share one column width. It
 * takes no parameters or state, so every call draws the same layout.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.tooling.preview.Preview

import de.elletec.plus.ui.mobile.audiobooks.common.compose.AudiobooksSkeletonTeaserRow
import de.elletec.plus.ui.mobile.audiobooks.library.R
import de.elletec.plus.ui.mobile.common.compose.teaser.row.teaserRowWidth
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

@Composable
fun LibraryLoadingScreen() {
    val totalWidth = integerResource(id = R.integer.teaser_row_columns_portrait_element)
    // The width is computed once from the integer resource and reused by all three rows, so every
    // skeleton column lines up.
    val columnWidth = teaserRowWidth(totalWidth)

    Column(
        modifier = Modifier
            .padding(start = dimensionResource(id = R.dimen.sizes24)),
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.sizes40)))
        // Three rows of three columns each gives nine skeleton teasers, whatever the screen
        // height; each row gets the same opacity and decrease values.
        repeat(3) {
            AudiobooksSkeletonTeaserRow(
                columnWidth = columnWidth,
                columnsAmount = 3,
                opacity = 1F,
                decrease = 0.6F
            )
        }
    }
}

@Preview
@Composable
fun LibrarySkeletonScreenPreview() {
    RtlTheme {
        LibraryLoadingScreen()
    }
}
