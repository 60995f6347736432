/*
 * Draws grey placeholder layouts for teaser rows and grids while real content is missing, built
 * from Skeleton blocks whose sizes scale with a given item width. The grid and single-row layouts
 * both start with a title placeholder, then repeat the same per-item teaser placeholder across a
 * row, separated by the given spacing. Each teaser placeholder stacks an image block, shaped by a
 * device-dependent ratio string, above three text bars sized as fractions of the width.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.elletec.plus.ui.common.compose.component.Skeleton
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.utils.compose.ComposeDeviceUtils
import de.elletec.plus.ui.mobile.common.utils.compose.parseAspectRatio

@Composable
fun TeaserGridSkeleton(
    width: Dp,
    spacing: Dp,
    itemsPerRow: Int,
    modifier: Modifier = Modifier,
    rowCount: Int = 6
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TeaserRowTitleSkeleton(width = width)
        // Each of the rowCount rows (six by default) holds itemsPerRow teasers; a zero or negative
        // count yields no rows, leaving only the title.
        for (i in 0 until rowCount) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.Top
            ) {
                for (j in 0 until itemsPerRow) {
                    VodSkeletonTeaserWidget(width = width)
                }
            }
            // The bottom margin follows every row, including the last.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.teaser_row_margin_bottom)))
        }
    }
}

@Composable
fun TeaserRowSkeleton(
    width: Dp,
    spacing: Dp,
    itemsPerRow: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Unlike the grid, the single row opens with a small top gap before its title.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.sizes4)))
        TeaserRowTitleSkeleton(width = width)
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Top
        ) {
            for (j in 0 until itemsPerRow) {
                VodSkeletonTeaserWidget(width = width)
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.teaser_row_margin_bottom)))
    }
}

@Composable
private fun TeaserRowTitleSkeleton(
    width: Dp,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title bar is 40% of one item's width, not the row's, so a 200 dp item gives an 80 dp
        // bar.
        Skeleton(
            modifier = Modifier
                .height(dimensionResource(R.dimen.sizes24))
                .width((width.value * 0.4).dp)
        )
        // The two spacers add their heights, so the gap under the title is the sum of both
        // dimensions.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.sizes4)))
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.teaser_row_section_title_margin_bottom)))
    }
}

@Composable
fun VodSkeletonTeaserWidget(
    modifier: Modifier = Modifier,
    width: Dp = dimensionResource(R.dimen.teaser_item_image_width)
) {
    // Tablets show widescreen teaser images, phones vertical ones
    val ratio = if (ComposeDeviceUtils.isTablet()) {
        stringResource(R.string.dimension_ratio_widescreen_standard)
    } else {
        stringResource(R.string.dimension_ratio_vertical)
    }

    Box(
        modifier = modifier.width(width),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.sizes8)),
            horizontalAlignment = Alignment.Start
        ) {
            // The image block takes the full width and derives its height from the parsed ratio;
            // passing false makes aspectRatio size from the width first rather than from the
            // incoming height constraints.
            Skeleton(
                modifier = Modifier
                    .width(width)
                    .aspectRatio(parseAspectRatio(ratio), false)
            )
            // The three text bars are 30%, 40% and 80% of the width; for a 150 dp teaser that
            // gives 45, 60 and 120 dp.
            Skeleton(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.label_size))
                    .width((width.value * 0.3).dp)
            )
            Skeleton(
                modifier = Modifier
                    .width((width.value * 0.4).dp)
                    .height(dimensionResource(R.dimen.sizes12))
            )
            Skeleton(
                modifier = Modifier
                    .width((width.value * 0.8).dp)
                    .height(dimensionResource(R.dimen.sizes12))
            )
        }
    }
}
