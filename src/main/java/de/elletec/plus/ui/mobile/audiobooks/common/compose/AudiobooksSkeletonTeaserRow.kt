/*
 * Builds a placeholder for a teaser row: one skeleton bar for the heading, then a horizontal row
 * of skeleton teaser widgets. A sizes56 bottom padding separates it from the content that follows.
 */
package de.elletec.plus.ui.mobile.audiobooks.common.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import de.elletec.plus.ui.common.compose.component.Skeleton
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.common.SkeletonTeaserWidget

@Composable
fun AudiobooksSkeletonTeaserRow(
    width: Dp,
    count: Int,
    contentWidth: Float,
    contentHeight: Float,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(bottom = dimensionResource(id = R.dimen.sizes56))
    ) {
        // The heading bar takes the same width as each teaser, with a fixed sizes24 height and
        // radiiMd rounded corners.
        Skeleton(
            modifier = Modifier
                .padding(bottom = dimensionResource(id = R.dimen.sizes8))
                .size(
                    width = width,
                    height = dimensionResource(id = R.dimen.sizes24)
                ),
            radius = dimensionResource(id = R.dimen.radiiMd),
        )
        Row {
            // Draws exactly count placeholders, and a count of zero or less leaves the row empty.
            // contentWidth is passed as firstLineFraction and contentHeight as secondLineFraction,
            // so both act as line fractions, not dimensions.
            repeat(count) {
                SkeletonTeaserWidget(
                    modifier = Modifier.padding(end = dimensionResource(id = R.dimen.sizes12)),
                    width = width,
                    height = dimensionResource(id = R.dimen.sizes16),
                    firstLineFraction = contentWidth,
                    secondLineFraction = contentHeight,
                )
            }
        }
    }
}
