/*
 * Draws one carousel slide as a square image next to a square text panel, with text styles chosen
 * from the current screen breakpoint. CarouselItem reads the breakpoint, picks a headline style
 * and a title style, and passes them with the CarouselType through showSideBySideHero to the
 * private SideBySideHero. SideBySideHero lays out the image, an optional label, the headline, the
 * title and the metadata list. The headline's line limit comes from getMaxHeadlineLines, which
 * picks one of two integer resources depending on whether the label is non-blank.
 */
package de.elletec.plus.ui.mobile.common.compose.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.ScalableTeaserImageWithLockAndPlay
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlTextLabel

/**
 * CarouselItem represents a single hero listen item inside the carousel,
 * adjusted depending on device breakpoint
 */
@Composable
fun CarouselItem(
    type: CarouselType,
    modifier: Modifier = Modifier
) {
    // Reading the composition local ties this item to the breakpoint, so it recomposes with new
    // styles when the breakpoint changes.
    val widgetBreakpoint = localBreakpoint.current
    val currentBreakpoint = widgetBreakpoint.breakpoint

    // The background comes after the clip in the chain, so it is drawn inside the rounded medium
    // shape.
    Surface(
        modifier =
            modifier
                .wrapContentSize()
                .clip(RtlShapes.medium)
                .background(RtlTheme.colors.background)
    ) {
        Box(
            modifier = Modifier
                .background(RtlTheme.colors.background)
                .wrapContentSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // Typography is read once here and shared by every branch below.
            val typography = LocalRtlTypography.current

            /**
             * define different parameter sets depending on breakpoint
             * */
            val headlineStyle: TextStyle
            // Both styles are declared without a value and assigned once inside each branch,
            // before the call that uses them.
            val titleStyle: TextStyle

            // Every branch renders the same side-by-side layout, and only the style pair changes.
            // For example, SM uses titleMedium for the headline and caption for the title, while
            // MD keeps titleMedium and uses body for the title.
            when (currentBreakpoint) {
                DesignTokenBreakpoint.XXS,
                DesignTokenBreakpoint.XS -> {
                    headlineStyle = typography.title
                    titleStyle = typography.body
                    showSideBySideHero(
                        type = type,
                        headlineStyle = headlineStyle,
                        titleStyle = titleStyle
                    )
                }

                DesignTokenBreakpoint.SM -> {
                    headlineStyle = typography.titleMedium
                    titleStyle = typography.caption
                    showSideBySideHero(
                        type = type,
                        headlineStyle = headlineStyle,
                        titleStyle = titleStyle
                    )
                }

                DesignTokenBreakpoint.MD -> {
                    headlineStyle = typography.titleMedium
                    titleStyle =
                        typography.body
                    showSideBySideHero(
                        type = type,
                        headlineStyle = headlineStyle,
                        titleStyle = titleStyle
                    )
                }

                DesignTokenBreakpoint.LG -> {
                    headlineStyle = typography.headline
                    titleStyle =
                        typography.body
                    showSideBySideHero(
                        type = type,
                        headlineStyle = headlineStyle,
                        titleStyle = titleStyle
                    )
                }

                DesignTokenBreakpoint.XL,
                DesignTokenBreakpoint.XXL -> {
                    headlineStyle = typography.headline
                    titleStyle = typography.titleMedium
                    showSideBySideHero(
                        type = type,
                        headlineStyle = headlineStyle,
                        titleStyle = titleStyle
                    )
                }
            }

        }
    }
}

/**
 * SideBySideHero that comes with a image left and text right
 */
@Composable
fun showSideBySideHero(
    type: CarouselType,
    headlineStyle: TextStyle,
    titleStyle: TextStyle
) {
    // This is a public pass-through, so callers outside the file reach the private layout only
    // with explicitly supplied styles.
    SideBySideHero(
        type = type,
        headlineStyle = headlineStyle,
        titleStyle = titleStyle
    )
}

/**
 * Builds a row of two equal squares, with the image on the left and the text on the right, on the
 * backgroundVariant color.
 */
@Composable
private fun SideBySideHero(
    type: CarouselType,
    headlineStyle: TextStyle,
    titleStyle: TextStyle
) {
    Row(
        modifier = Modifier.background(RtlTheme.colors.backgroundVariant),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This is a string resource id passed as aspectRatioRes, not a number. The modifier also
        // forces a 1:1 ratio on the image.
        val aspectRatio = R.string.dimension_ratio_square
        // The inner padding dimension is applied as padding around the text column, despite the
        // variable's name.
        val cornerRadius = dimensionResource(id = R.dimen.hero_listen_inner_padding)

        // Both children use weight 1f and aspectRatio(1f). On a 360dp-wide row, each gets 180dp of
        // width and becomes 180dp square, so the row is 180dp tall. The overlay is hidden exactly
        // when hasAccessToMedia is true.
        ScalableTeaserImageWithLockAndPlay(
            imageUrl = type.imageUrl,
            hideOverlay = type.hasAccessToMedia,
            modifier = Modifier
                .weight(1f)
                .aspectRatio(1f),
            aspectRatioRes = aspectRatio,
            contentScale = ContentScale.Fit,
            clip = true,
        )

        // Center arrangement centers the label-and-headline block and the title-and-metadata block
        // as one group within the square.
        Column(
            modifier = Modifier
                .weight(1f)
                .aspectRatio(1f)
                .background(RtlTheme.colors.backgroundVariant)
                .padding(cornerRadius),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only a null label skips the label and its 4dp spacer. A blank but non-null label
                // is still drawn, even though getMaxHeadlineLines treats it as absent.
                type.label?.let {
                    RtlTextLabel(text = it)
                    Spacer(Modifier.height(4.dp))
                }
                // The line limit comes from getMaxHeadlineLines. A label like "NEW" selects
                // hero_listen_headline_max_lines_label, while null or "  " selects
                // hero_listen_headline_max_lines.
                Text(
                    text = type.headline,
                    modifier = Modifier.wrapContentSize(),
                    color = RtlTheme.colors.onBackgroundHighEmphasis,
                    style = headlineStyle,
                    maxLines = getMaxHeadlineLines(type.label),
                    overflow = TextOverflow.Ellipsis
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is capped at two lines and ends with an ellipsis when it is longer.
                Text(
                    text = type.title,
                    modifier = Modifier.padding(top = 2.dp),
                    color = RtlTheme.colors.onBackgroundHighEmphasis,
                    style = titleStyle,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // The gap comes from a dimension resource, so it can vary with resource
                // qualifiers.
                Spacer(Modifier.height(dimensionResource(id = R.dimen.hero_listen_meta_data_spacing)))
                // The metadata list is limited to a single line.
                WidgetMetaDataScope.showMetaDataList(type.metaDataList, maxLines = 1)
            }
        }
    }
}

/**
 * Max headline lines, depending on whether a non-blank label is shown above the headline
 */
@Composable
private fun getMaxHeadlineLines(label: String?): Int =
    label?.takeIf { it.isNotBlank() }?.let { integerResource(id = R.integer.hero_listen_headline_max_lines_label) }
        ?: integerResource(id = R.integer.hero_listen_headline_max_lines)
