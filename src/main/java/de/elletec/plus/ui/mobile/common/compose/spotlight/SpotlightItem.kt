/*
 * Renders a spotlight card whose dimensions depend on the current breakpoint. SpotlightItem reads
 * the breakpoint once for the teaser size and once for the title style, then hands both to
 * SpotlightTeaser. SpotlightTeaser draws a rounded row with a text column on the left and a square
 * image on the right. The single teaserSize value sets both the row height and the image size, so
 * card height and image edge always match.
 */
package de.elletec.plus.ui.mobile.common.compose.spotlight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.ScalableTeaserImageWithLockAndPlay
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

@Composable
fun SpotlightItem(type: SpotlightType, modifier: Modifier = Modifier) {
    // Both the Surface and the inner Box paint the theme background and wrap their height, so the
    // card keeps its own height. The Box then pins the teaser to the top center.
    Surface(
        modifier =
            modifier
                .background(RtlTheme.colors.background)
                .wrapContentHeight()
    ) {
        Box(
            modifier =
                Modifier
                    .background(RtlTheme.colors.background)
                    .wrapContentHeight(),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Compact breakpoints get a smaller teaser and text style
            val teaserSize =
                when (localBreakpoint.current.breakpoint) {
                    // For example, on XS the teaser uses the sizes96 dimension, while any
                    // breakpoint outside these three gets a fixed 128.dp.
                    DesignTokenBreakpoint.XXS, DesignTokenBreakpoint.XS, DesignTokenBreakpoint.SM -> dimensionResource(R.dimen.sizes96)
                    else -> 128.dp
                }
            // The breakpoint groups here match the teaserSize branches above, so a small teaser
            // always pairs with titleSmall; change both together.
            val textStyle =
                when (localBreakpoint.current.breakpoint) {
                    DesignTokenBreakpoint.XXS, DesignTokenBreakpoint.XS, DesignTokenBreakpoint.SM -> LocalRtlTypography.current.titleSmall
                    else -> LocalRtlTypography.current.titleMedium
                }
            SpotlightTeaser(
                type = type,
                teaserSize = teaserSize,
                textStyle = textStyle,
            )
        }
    }
}

@Composable
private fun SpotlightTeaser(
    type: SpotlightType,
    teaserSize: Dp,
    textStyle: TextStyle,
) {
    // Clip comes before background so the uiLowContrast fill follows the rounded shape. The fixed
    // height makes the whole card exactly as tall as the image.
    Row(
        modifier =
            Modifier
                .clip(RtlShapes.medium)
                .background(RtlTheme.colors.uiLowContrast)
                .height(teaserSize),
    ) {
        // Because the image has a fixed size, weight(1f) gives this column all remaining row
        // width. fillMaxHeight stretches it to the card height so the metadata can sit at the
        // bottom.
        Box(
            modifier = Modifier.padding(dimensionResource(R.dimen.sizes12)).fillMaxHeight().weight(1f),
        ) {
            // Titles longer than three lines are cut with an ellipsis, so text never pushes the
            // card beyond teaserSize.
            Text(
                text = type.title,
                modifier = Modifier.wrapContentHeight().align(Alignment.TopStart),
                color = RtlTheme.colors.onBackgroundHighEmphasis,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                style = textStyle,
            )
            WidgetMetaDataScope.showMetaDataList(
                type.metaDataList,
                Modifier.wrapContentHeight().align(Alignment.BottomStart),
                1,
            )
        }

        // The image is square because of size(teaserSize) and the square ratio resource.
        // ContentScale.Fit keeps the whole image visible inside that square.
        ScalableTeaserImageWithLockAndPlay(
            type.imageUrl,
            true,
            Modifier.size(teaserSize),
            aspectRatioRes = R.string.dimension_ratio_square,
            contentScale = ContentScale.Fit,
        )
    }
}
