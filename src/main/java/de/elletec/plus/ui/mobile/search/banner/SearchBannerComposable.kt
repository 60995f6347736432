/*
 * Shows a promotional banner on the search screen, with its content chosen by a SearchBannerType
 * read from SearchViewModel. SearchBannerComposable collects the view model's banner type, shows
 * nothing for NONE, and otherwise hands the type to SearchBanner. SearchBanner maps the type
 * through createSearchBannerInfo to title, subtitle, background and logo resources, and
 * SearchBannerBackground draws the image or colour under the content row. Resource values and the
 * resolved breakpoint decide the line limit, the button, the soccer image variant and whether the
 * logo appears. A click on the banner or its button sends the current type back to the view model.
 */
package de.elletec.plus.ui.mobile.search.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlPrimaryButton
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.SearchBannerType
import de.elletec.plus.ui.mobile.search.SearchViewModel

/**
 * Draws one banner for a non-NONE type: a background layer with a row of optional logo, a weighted
 * text column and an optional button on top. It emits nothing when createSearchBannerInfo returns
 * null.
 */
@Composable
private fun SearchBanner(
    onClick: () -> Unit,
    type: SearchBannerType,
    modifier: Modifier = Modifier,
) {
    // The same line limit applies to both title and subtitle, so a single resource value controls
    // both texts.
    val titleSingleAndDualLineMaxLines =
        integerResource(id = R.integer.search_banner_max_lines)

    val isTablet = booleanResource(R.bool.isTablet)
    // This flag decides whether the button is shown, and also which soccer background image
    // createSearchBannerInfo picks.
    val hasButton = booleanResource(id = R.bool.search_banner_show_button)

    // The top margin is the teaser row's bottom margin minus sizes16. For example, 40dp minus 16dp
    // leaves a 24dp gap above the banner.
    val bannerMargin = dimensionResource(id = R.dimen.teaser_row_margin_bottom) -
        dimensionResource(id = R.dimen.sizes16)

    // Only NONE maps to null, so this return leaves the composition empty for that type before any
    // layout is emitted.
    val searchBannerInfo = createSearchBannerInfo(type, hasButton) ?: return

    // The breakpoint comes from the Context, not from the width this composable is given.
    val breakpoint = resolveBreakpoint(LocalContext.current).breakpoint

    // The logo is hidden only on the two smallest breakpoints, XXS and XS. Every other breakpoint
    // shows it.
    val hasLogo = when (breakpoint) {
        DesignTokenBreakpoint.XXS, DesignTokenBreakpoint.XS -> false
        else -> true
    }

    // The padding is applied before clickable, so the margins around the banner do not react to
    // taps. Only the banner area itself is clickable.
    Box(
        modifier = modifier
            .padding(
                start = dimensionResource(id = R.dimen.margin_horizontal),
                top = bannerMargin,
                end = dimensionResource(id = R.dimen.margin_horizontal),
            )
            .clickable {
                onClick()
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Min intrinsic height sizes this box to the row's content, so a fillMaxSize colour
        // background stretches only to the text height and not to the whole parent.
        Box(
            modifier = Modifier.height(IntrinsicSize.Min),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The background is emitted before the Row, so it sits beneath the content in the
            // Box's drawing order.
            SearchBannerBackground(searchBannerInfo)

            Row(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.search_banner_horizontal_inner_spacing),
                    vertical = dimensionResource(id = R.dimen.search_banner_vertical_inner_spacing),
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The logo needs both a logo resource in the info and a breakpoint that allows it.
                // Every non-null info from createSearchBannerInfo sets a logo, so in practice the
                // breakpoint decides.
                searchBannerInfo.logo?.let {
                    if (hasLogo) {
                        androidx.compose.foundation.Image(
                            painter = painterResource(id = it),
                            contentDescription = stringResource(id = R.string.search_banner_nfl_logo_content_description),
                            modifier = Modifier.size(
                                size = dimensionResource(
                                    id = R.dimen.search_banner_logo_size,
                                ),
                            ),
                        )
                        // The Spacer's end padding acts as a fixed horizontal gap between the logo
                        // and the text.
                        Spacer(
                            modifier = Modifier.padding(
                                end = dimensionResource(id = R.dimen.search_banner_logo_text_spacing),
                            ),
                        )
                    }
                }

                // Weight 1f gives the text column all the width left after the logo and the
                // button. This keeps the button at the row's end and makes long text ellipsize
                // instead of pushing the button out.
                Column(
                    modifier = Modifier.weight(weight = 1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title line height is fixed at 27.6sp on top of the theme's title style.
                    Text(
                        text = stringResource(id = searchBannerInfo.title),
                        color = RtlTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = titleSingleAndDualLineMaxLines,
                        style = LocalRtlTypography.current.title.copy(lineHeight = 27.6.sp),
                    )

                    Spacer(
                        modifier = Modifier.padding(
                            bottom = dimensionResource(id = R.dimen.sizes4),
                        ),
                    )

                    Text(
                        text = stringResource(id = searchBannerInfo.subtitle),
                        color = RtlTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = titleSingleAndDualLineMaxLines,
                        style = LocalRtlTypography.current.body,
                    )
                }

                // The button calls the same onClick as the banner, so both paths report the same
                // type.
                if (hasButton) {
                    RtlPrimaryButton(
                        text = stringResource(id = R.string.search_banner_button_text),
                        onClick = {
                            onClick()
                        },
                        modifier = Modifier.height(32.dp),
                        style = LocalRtlTypography.current.body.copy(
                            lineHeight = 14.95.sp,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * The image takes precedence over the colour. If an info has neither set, no background is drawn
 * and the text sits on whatever is behind the banner.
 */
@Composable
private fun SearchBannerBackground(searchBannerInfo: SearchBannerInfo) {
    if (searchBannerInfo.backgroundDrawable != null) {
        // Crop scales the image to fill the box height set by the intrinsic size, cutting off
        // overflow. The clip applies the theme's medium rounded shape.
        androidx.compose.foundation.Image(
            painter = painterResource(id = searchBannerInfo.backgroundDrawable),
            contentDescription = stringResource(id = searchBannerInfo.contentDescription),
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape = RtlShapes.medium),
            contentScale = ContentScale.Crop,
        )
    } else if (searchBannerInfo.backgroundColor != null) {
        // The colour box fills the intrinsic-height parent, so it matches the content row exactly.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape = RtlShapes.medium)
                .background(
                    color = colorResource(id = searchBannerInfo.backgroundColor),
                ),
        )
    }
}

/**
 * Public entry point, and the only place in this code that reads SearchViewModel.
 */
@Composable
fun SearchBannerComposable(
    modifier: Modifier = Modifier,
    model: SearchViewModel = viewModel(),
) {
    // Lifecycle-aware collection starts from NONE, so nothing is shown until the flow emits a real
    // type.
    val searchBannerType by model.bannerTypeFlow.collectAsStateWithLifecycle(
        initialValue = SearchBannerType.NONE,
    )

    if (searchBannerType != SearchBannerType.NONE) {
        // The click lambda captures the type from this recomposition and passes it to
        // selectBannerType.
        SearchBanner(
            onClick = {
                model.selectBannerType(searchBannerType)
            },
            type = searchBannerType,
            modifier = modifier,
        )
    }
}

/**
 * Maps each banner type to the resources of one banner, and the when covers every type handled
 * here. NFL and SOCCER use background images, REALITY and KIDS use colour resources, and NONE
 * yields null.
 */
private fun createSearchBannerInfo(
    searchBannerType: SearchBannerType,
    hasButton: Boolean,
): SearchBannerInfo? {
    return when (searchBannerType) {
        SearchBannerType.NFL -> {
            SearchBannerInfo(
                title = R.string.search_banner_nfl_title,
                subtitle = R.string.search_banner_nfl_subtitle,
                contentDescription = R.string.search_banner_nfl_content_description,
                backgroundDrawable = R.drawable.search_banner_nfl_background,
                logo = R.drawable.nfl_logo,
            )
        }

        SearchBannerType.SOCCER -> {
            // When the button is shown, the tablet-named soccer image is used; otherwise the
            // phone-named one is used.
            val drawable = if (hasButton) {
                R.drawable.search_banner_soccer_background_tablet
            } else {
                R.drawable.search_banner_soccer_background_phone
            }

            SearchBannerInfo(
                title = R.string.search_banner_soccer_title,
                subtitle = R.string.search_banner_soccer_subtitle,
                contentDescription = R.string.search_banner_soccer_content_description,
                backgroundDrawable = drawable,
                logo = R.drawable.fussball_metalogo,
            )
        }

        SearchBannerType.REALITY -> {
            SearchBannerInfo(
                title = R.string.search_banner_reality_title,
                subtitle = R.string.search_banner_reality_subtitle,
                contentDescription = R.string.search_banner_reality_content_description,
                backgroundColor = R.color.search_banner_reality_background,
                logo = R.drawable.reality_metalogo,
            )
        }

        SearchBannerType.KIDS -> {
            SearchBannerInfo(
                title = R.string.search_banner_kids_title,
                subtitle = R.string.search_banner_kids_subtitle,
                contentDescription = R.string.search_banner_kids_content_description,
                backgroundColor = R.color.search_banner_kids_background,
                logo = R.drawable.kids_metalogo,
            )
        }

        // Null here is what makes SearchBanner return early without drawing anything.
        SearchBannerType.NONE -> {
            null
        }
    }
}

/**
 * Renders SearchBanner inside the theme in a 654dp by 240dp box, with a click that does nothing.
 * Breakpoint and resource values still come from the preview's configuration, not from this box
 * width.
 */
@Composable
private fun SearchBannerComposablePreview(type: SearchBannerType) {
    RtlTheme {
        Box(
            modifier = Modifier
                .width(654.dp)
                .height(240.dp),
            contentAlignment = Alignment.Center,
        ) {
            SearchBanner(
                onClick = {},
                type = type,
            )
        }
    }
}

/**
 * Same as the other preview but in a 1238dp wide box. The logo and button still depend on
 * configuration resources rather than this width.
 */
@Composable
private fun SearchBannerTablePreview(type: SearchBannerType) {
    RtlTheme {
        Box(
            modifier = Modifier
                .width(1238.dp)
                .height(240.dp),
            contentAlignment = Alignment.Center,
        ) {
            SearchBanner(
                onClick = {},
                type = type,
            )
        }
    }
}
