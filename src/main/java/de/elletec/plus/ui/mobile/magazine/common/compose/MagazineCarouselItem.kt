/*
 * Renders one magazine article teaser inside a carousel, arranging it in portrait form (image
 * above text) or landscape form (text beside image) depending on the current width breakpoint.
 * MagazineCarouselItem copies the article into a CarouselUIState, and the chosen layout passes
 * that state to MagazineHeroImage and MagazineCarouselItemContent. The text column reads the
 * breakpoint again to choose title and body styles, to decide whether the meta line appears, and
 * to size the spacers. The public display wrappers expose both layouts to callers that already
 * hold a state, and a small helper returns the moment two days from now.
 */
package de.elletec.plus.ui.mobile.magazine.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.magazine.limitedLabel
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.utils.compose.parseAspectRatio
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.common.compose.models.CarouselUIState
import de.elletec.plus.ui.mobile.magazine.common.utility.buildArticleMetaText
import java.util.Calendar
import java.util.Date

@Composable
fun MagazineCarouselItem(article: TeaserItem.Article, modifier: Modifier = Modifier) {
    // The ratio comes from a string resource, so the image proportions can differ per resource
    // configuration without any code change.
    val aspectRatio = parseAspectRatio(stringResource(id = R.string.dimension_ratio_widescreen_standard))
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // The image container is the full screen width in dp less the sizes48 dimension, computed from
    // the configuration rather than from the measured parent width.
    val containerWidth = screenWidth - dimensionResource(R.dimen.sizes48)
    // The logo follows the system dark setting, not the app theme, so it matches
    // isSystemInDarkTheme even if RtlTheme colors differ.
    val logo = if (isSystemInDarkTheme()) article.brandLogoDark else article.brandLogoLight
    Box(
        modifier = modifier.background(colorResource(R.color.background)),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only the two smallest breakpoints use the 'portrait' layout, all others use 'landscape'.
        when (localBreakpoint.current.breakpoint) {
            // Both branches build the same positional CarouselUIState, so a change to its field
            // order must be made in both places. A null description or image becomes an empty
            // string, limited is true exactly when an end date exists, and access is granted for
            // any article that is not a preview.
            DesignTokenBreakpoint.XXS, DesignTokenBreakpoint.XS -> PortraitContent(
                CarouselUIState(
                    article.title,
                    article.description ?: "",
                    buildArticleMetaText(article, LocalContext.current),
                    !article.isPreview,
                    logo,
                    containerWidth,
                    article.image ?: "",
                    aspectRatio,
                    article.publicationEndDate != null,
                    article.publicationEndDate),
                Modifier.fillMaxWidth(),
            )

            else -> LandscapeContent(
                CarouselUIState(
                    article.title,
                    article.description ?: "",
                    buildArticleMetaText(article, LocalContext.current),
                    !article.isPreview,
                    logo,
                    containerWidth,
                    article.image ?: "",
                    aspectRatio,
                    article.publicationEndDate != null,
                    article.publicationEndDate),
                Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Zeigt das Item im 'portrait' Format
 *
 * @param state Der UI State
 * @param modifier Der Modifier
 */

@Composable
fun displayPortraitContent(state: CarouselUIState, modifier: Modifier = Modifier) {
    // Public entry point that lets callers render the portrait layout from a ready-made state
    // without going through the breakpoint check.
    PortraitContent(state, modifier)
}

@Composable
private fun PortraitContent(state: CarouselUIState, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .background(RtlTheme.colors.background)
            .fillMaxWidth(),
    ) {
        // The image is placed first so the text column sits below it in this layout.
        MagazineHeroImage(
            state.logoUrl,
            state.imageContainerWidth,
            state.imageUrl,
            state.imageAspectRatio,
            state.hasAccess)
        // Top arrangement keeps the text directly under the image instead of centering it in any
        // extra height.
        MagazineCarouselItemContent(state, verticalArrangement = Arrangement.Top)
    }
}

/**
 * Zeigt das Item im 'landscape' Format
 *
 * @param state Der UI State
 * @param modifier Der Modifier
 */
@Composable
fun displayLandscapeContent(state: CarouselUIState, modifier: Modifier = Modifier) {
    LandscapeContent(state, modifier)
}

@Composable
private fun LandscapeContent(state: CarouselUIState, modifier: Modifier = Modifier) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // padding(horizontal) pads both sides, so at XL and XXL the text gets sizes40 at the start
        // and sizes40 plus sizes24 at the end, while narrower breakpoints get only the sizes24 end
        // gap.
        val startPadding =
            if (localBreakpoint.current.breakpoint == DesignTokenBreakpoint.XL ||
                localBreakpoint.current.breakpoint == DesignTokenBreakpoint.XXL
            ) {
                dimensionResource(R.dimen.sizes40)
            } else {
                0.dp
            }
        // Text and image columns both carry weight(1f), so each takes half of the row's width once
        // padding is applied inside the text half.
        MagazineCarouselItemContent(
            state,
            verticalArrangement = Arrangement.Center,
            modifier =
            Modifier
                .weight(1f)
                .padding(horizontal = startPadding)
                .padding(end = dimensionResource(R.dimen.sizes24))
                .background(RtlTheme.colors.background),
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            // The image column stays top aligned inside its half while the row centers both halves
            // vertically.
            MagazineHeroImage(
                state.logoUrl,
                state.imageContainerWidth,
                state.imageUrl,
                state.imageAspectRatio,
                state.hasAccess)
        }
    }
}

/**
 * Children are stacked in a fixed order: a top spacer, an optional limited label, the title, the
 * meta line at wide breakpoints, and the description last.
 */
@Composable
fun MagazineCarouselItemContent(
    state: CarouselUIState,
    verticalArrangement: Arrangement.Vertical,
    modifier: Modifier = Modifier,
) {
    // Define Text appearance depending on the used width class.
    // The distribution of title, meta text and description is different.

    val breakpointDependentBodyStyle: TextStyle =
        when (localBreakpoint.current.breakpoint) {
            // The three narrowest breakpoints use the compact body style; every wider one uses the
            // regular style.
            DesignTokenBreakpoint.XXS, DesignTokenBreakpoint.XS, DesignTokenBreakpoint.SM ->
                LocalRtlTypography.current.bodyCompact

            else -> LocalRtlTypography.current.bodyRegular
        }
    // This style serves both the meta line and the description; the explicit color passed to those
    // Text calls takes precedence over the color set here.
    val metaTextStyle = breakpointDependentBodyStyle.copy(color = colorResource(id = R.color.onUiHighEmphasis))
    Column(
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // Fixed sizes12 gap above the first text element at every breakpoint.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.sizes12)))

        if (state.limited) {
            // The label text is null when no end date is set, so an item marked limited without a
            // date shows no label and no extra spacer.
            val limitedLabelText = state.publicationEndDate?.let { limitedLabel(it, LocalContext.current) }
            if (limitedLabelText != null) {
                LimitedLabel(limitedLabelText)
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.sizes4)))
            }
        }

        // Used as an expression without an else branch, this when must list every breakpoint, so
        // adding a breakpoint constant makes this fail to compile until it is handled.
        val breakpointDependentTitleStyle: TextStyle =
            when (localBreakpoint.current.breakpoint) {
                DesignTokenBreakpoint.XXS, DesignTokenBreakpoint.XS, DesignTokenBreakpoint.SM ->
                    LocalRtlTypography
                        .current
                        .titleSmall
                        .copy(
                            color = colorResource(id = R.color.onUiHighEmphasis),
                            lineHeight =
                            dimensionResource(R.dimen.magazine_hero_teaser_title_line_height_s_m)
                                .value
                                .sp,
                        )

                // The line height dimension's numeric value is reused as sp, so a dimension of n
                // dp becomes a line height of n sp.
                DesignTokenBreakpoint.MD,
                DesignTokenBreakpoint.LG,
                DesignTokenBreakpoint.XL ->
                    LocalRtlTypography
                        .current
                        .titleMedium
                        .copy(
                            color = colorResource(id = R.color.onUiHighEmphasis),
                            lineHeight =
                            dimensionResource(R.dimen.magazine_hero_teaser_title_line_height_l)
                                .value
                                .sp,
                        )

                // XXL keeps the line height that titleLarge defines instead of overriding it.
                DesignTokenBreakpoint.XXL ->
                    LocalRtlTypography
                        .current
                        .titleLarge
                        .copy(
                            color = colorResource(id = R.color.onUiHighEmphasis),
                        )
            }
        // Titles are cut to two lines with an ellipsis, followed by a sizes8 gap before the next
        // element.
        Text(
            text = state.title,
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.sizes8)),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = breakpointDependentTitleStyle,
        )

        // For all width classes except LG, XL and XXL, the meta text below the title is not
        // displayed.
        when (localBreakpoint.current.breakpoint) {
            // The meta line appears only at LG, XL and XXL and only when the meta text is
            // non-empty; otherwise the description follows the title's bottom padding directly.
            DesignTokenBreakpoint.LG, DesignTokenBreakpoint.XL, DesignTokenBreakpoint.XXL ->
                if (state.metaData.isNotEmpty()) {
                    Text(
                        text = state.metaData,
                        color = colorResource(R.color.onUiMediumEmphasis),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = metaTextStyle,
                    )

                    // Depending on the width class, varying spacers are used to separate
                    // the various text elements.
                    val spacerHeight =
                        when (localBreakpoint.current.breakpoint) {
                            DesignTokenBreakpoint.XXS,
                            DesignTokenBreakpoint.XS,
                            DesignTokenBreakpoint.SM,
                            ->
                                R.dimen.sizes8

                            // In this branch XXL gets the sizes24 gap, while LG and XL fall
                            // through to the sizes16 gap.
                            DesignTokenBreakpoint.XXL -> R.dimen.sizes24
                            else -> R.dimen.sizes16
                        }
                    // The spacer is emitted only together with the meta line, so the gap under it
                    // never appears on its own.
                    Spacer(modifier = Modifier.height(dimensionResource(spacerHeight)))
                }
            else -> {}
        }
        // The description is limited to four lines with an ellipsis and uses the breakpoint's body
        // style in medium emphasis.
        Text(
            text = state.description,
            color = colorResource(R.color.onUiMediumEmphasis),
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            style = metaTextStyle,
        )
    }
}

/**
 * Adds two calendar days to the current moment in the default time zone, keeping the time of day;
 * at the end of a month the day rolls over into the next month instead of producing an invalid
 * day.
 */
fun getTwoDaysFromNow(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = Date()
    calendar.add(
        Calendar.DAY_OF_MONTH, 2
    )
    return calendar.time
}
