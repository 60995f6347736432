package de.elletec.plus.ui.mobile.common.compose.teaser.widget.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import de.elletec.plus.ui.common.compose.component.Skeleton
import de.elletec.plus.ui.mobile.common.R

/**
 * The skeleton teaser is the skeleton of the teaser widgets with 2 lines.
 *
 * @param width the width of the skeleton
 * @param height the height of the lines
 * @param firstLineFraction the fraction of the width that should be used as title width.
 * @param secondLineFraction the fraction of the width that should be used as description width
 * @param aspectRatio the aspect ratio of the skeleton image
 */
@Composable
fun SkeletonTeaserWidget(
    modifier: Modifier = Modifier,
    width: Dp = dimensionResource(R.dimen.teaser_item_image_width),
    height: Dp = dimensionResource(R.dimen.sizes12),
    firstLineFraction: Float = 0.5f,
    secondLineFraction: Float = 0.80f,
    aspectRatio: Float = 1f
) {
    // The box fixes one width that the image and both lines share. Each line is a fraction of that
    // width: at 200dp the defaults give a 100dp title and a 160dp description.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.width(width)
    ) {
        // The image height is the width divided by aspectRatio, so the default 1f gives a square.
        // All three placeholders are separated by the same fixed gap.
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.sizes8)),
            horizontalAlignment = Alignment.Start
        ) {
            // Video Skeleton
            Skeleton(
                Modifier
                    .width(width)
                    .aspectRatio(aspectRatio),
                dimensionResource(id = R.dimen.radiiMd)
            )

            // RowHeadline Skeleton
            Skeleton(
                Modifier
                    .width(width.times(firstLineFraction))
                    .height(height)
            )

            // Description Skeleton
            Skeleton(
                Modifier
                    .width(width.times(secondLineFraction))
                    .height(height)
            )
        }
    }
}
