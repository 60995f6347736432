/*
 * Draws a clickable live TV station card: a widescreen image of the current program with the
 * station logo and a lock label on top, then a text block with the current title, a progress bar,
 * the remaining time and the next program's title. The outer Box stacks an empty-state overlay
 * over that column, covering the whole card, when the teaser has no current program title. The
 * same Clock goes to both the progress bar and the remaining-time text, so a caller can pass a
 * fixed clock in place of the system one. getPreviewWidth works out one teaser column's width from
 * the screen width and layout resources.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.ui.common.compose.component.UpdatingProgressIndicator
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.common.compose.util.asyncImageModel
import de.elletec.plus.ui.common.extensions.withQueryParameter
import de.elletec.plus.ui.common.watch.livetv.compose.StationLogoImage
import de.elletec.plus.ui.common.watch.livetv.extensions.teaserStationLogo
import de.elletec.plus.ui.common.watch.livetv.logos.StationLogo
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint.Companion.pickByBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.util.floatResource
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLockLabel
import de.elletec.plus.ui.mobile.common.utils.compose.parseAspectRatio
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * The card is a Box, so that the optional overlay can be stacked on the Column and sized to it.
 * clip comes before background and clickable, so both the fill and the bounded ripple follow the
 * rounded shape.
 */
@SuppressLint("FunctionNaming")
@Composable
fun LiveTvStationTeaserWidget(
    teaser: TeaserWidgetLiveTv,
    hideLabel: Boolean,
    modifier: Modifier = Modifier,
    clock: Clock = Clock.System,
    onClick: () -> Unit = {},
) {
    // Remembered so the same interaction source, and any ripple it is running, lasts across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .clip(shape = RtlShapes.medium)
            .background(colorResource(R.color.uiLowContrast))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = onClick
            ),
    ) {
        // Keyed on teaser.id, so the logo is only worked out again when the id changes. A new
        // teaser object with the same id keeps the logo that was built first.
        val stationLogo = remember(teaser.id) { teaser.teaserStationLogo }
        Column(modifier = Modifier) {
            EpgImageWithOverlays(
                imageUrl = teaser.currentProgramImageUrl,
                hideLabel = hideLabel,
                logo = stationLogo,
                contentDescription = teaser.stationName
            )
            // Null titles become empty strings. ProgramInfo then shows a placeholder for an empty
            // next title, while an empty current title leaves two blank lines.
            ProgramInfo(
                title = teaser.currentProgramTitle ?: "",
                start = teaser.currentProgramStart,
                end = teaser.currentProgramEnd,
                subtitle = teaser.nextProgramTitle ?: "",
                clock = clock
            )
        }

        // show an overlay on top of the widget which contains the station logo, the station name and a hint to go to the station
        if (hasNoSubtitle(teaser)) {
            // matchParentSize sizes the overlay to the Box after the Column has set that size, so
            // the overlay covers the card without changing its height.
            EmptyStateOverlay(
                hideLabel = hideLabel,
                title = teaser.stationName,
                logo = stationLogo,
                modifier = Modifier.matchParentSize()
            )
        }
    }
}

/**
 * Draws a full-card panel with the station logo centred, the station name and a go-to-station hint
 * with an arrow along the bottom, and the lock label in the top end corner. The only caller does
 * not pass contentDescription, so the logo here has none.
 */
@Composable
private fun EmptyStateOverlay(
    hideLabel: Boolean,
    title: String,
    logo: StationLogo,
    modifier: Modifier = Modifier,
    contentDescription: String? = null
) {
    Box(
        modifier = modifier
            .background(colorResource(R.color.uiLowContrast))
            .padding(dimensionResource(R.dimen.sizes8))
    ) {
        StationLogoImage(
            logo,
            Modifier
                .align(Alignment.Center)
                .sizeIn(maxHeight = dimensionResource(R.dimen.sizes24)),
            contentDescription = contentDescription
        )

        val breakpoint = localBreakpoint.current.breakpoint
        val typography = LocalRtlTypography.current
        // Only the xxs, md, lg and xxl slots are given. lg goes back to the small title style
        // between the medium style at md and the large style at xxl.
        val titleFontStyle = with(DesignTokenBreakpoint) {
            breakpoint.pickByBreakpoint(
                xxs = typography.titleSmall,
                md = typography.titleMedium,
                lg = typography.titleSmall,
                xxl = typography.titleLarge,
            )
        }
        val titleFontColor = colorResource(id = R.color.onUiHighEmphasis)
        val bodyFontColor = colorResource(id = R.color.onUiMediumEmphasis)
        Column(modifier = Modifier.align(Alignment.BottomStart)) {
            Text(
                text = title,
                color = titleFontColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = titleFontStyle
            )
            // The hint text takes weight 1f, so the arrow icon keeps its fixed size and the text
            // is cut off with an ellipsis first.
            Row {
                Text(
                    text = stringResource(R.string.live_tv_station_teaser_go_to_station),
                    modifier = Modifier.weight(1f),
                    color = bodyFontColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleFontStyle
                )
                Image(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.sizes16)),
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(RtlTheme.colors.onUiHighEmphasis)
                )
            }
        }
        // the label keeps its place in the layout and is only made invisible
        RtlLockLabel(
            Modifier
                .alpha(if (hideLabel) 0f else 1f)
                .align(Alignment.TopEnd)
                .padding(vertical = dimensionResource(R.dimen.premium_icon_padding))
        )
    }
}

/**
 * Draws the program image at the widescreen aspect ratio from a string resource. On top of it come
 * a gradient, then a row with the white-tinted station logo at the start and the lock label at the
 * end.
 */
@Composable
private fun EpgImageWithOverlays(
    imageUrl: String?,
    hideLabel: Boolean,
    logo: StationLogo,
    modifier: Modifier = Modifier,
    contentDescription: String? = null
) {
    val context = LocalContext.current
    // Parsed once per context and not on every recomposition.
    val aspectRatio = remember(context) {
        parseAspectRatio(context.getString(R.string.dimension_ratio_widescreen_standard))
    }
    // Starts empty and is only set by onSizeChanged after the first layout, so the image is first
    // composed before any sized URL exists.
    var sizedImageUrl by remember { mutableStateOf("") }
    // The ratio comes from the full width, so the height follows the width. onSizeChanged reports
    // pixels, and a 1080 px wide box asks for the image with width=1080 added to the URL. A null
    // imageUrl gives an empty string.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio)
            .onSizeChanged { size ->
                // request the image in the measured width
                sizedImageUrl = imageUrl?.withQueryParameter("width", size.width.toString()) ?: ""
            }
    ) {
        AsyncImage(
            model = asyncImageModel(LocalContext.current, sizedImageUrl),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(R.drawable.img_cover_fallback_translucent),
            contentScale = ContentScale.FillWidth
        )
        // Drawn after the image, so the gradient lies over the picture and under the logo row,
        // which gives the white logo contrast.
        Image(
            painter = painterResource(R.drawable.gradient_behind_logo),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.TopStart,
            contentScale = ContentScale.FillBounds
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
        ) {
            // The weighted logo box takes all free width, which pushes the lock label to the end
            // of the row.
            Box(modifier = Modifier.weight(1f, fill = true)) {
                StationLogoImage(
                    logo,
                    Modifier
                        .padding(
                            start = dimensionResource(R.dimen.sizes8),
                            top = dimensionResource(R.dimen.sizes8)
                        )
                        .sizeIn(maxHeight = dimensionResource(R.dimen.sizes24)),
                    StationLogo.Theme.PLAIN,
                    StationLogo.Scaling.SCALED_FROM_TOP_LEFT,
                    contentDescription,
                    ColorFilter.tint(RtlTheme.colors.specialAlwaysWhite)
                )
            }
            // the label keeps its place in the layout and is only made invisible
            RtlLockLabel(
                Modifier
                    .alpha(if (hideLabel) 0f else 1f)
                    .padding(dimensionResource(R.dimen.premium_icon_margin))
                    .align(Alignment.Top)
                    .padding(vertical = dimensionResource(R.dimen.premium_icon_padding))
            )
        }
    }
}

/**
 * Lays out the current title, the progress bar, the remaining time, a next-up header and the next
 * program's title top to bottom. Title and body text styles are picked per breakpoint in the same
 * way as in the overlay.
 */
@Composable
private fun ProgramInfo(
    title: String,
    start: Instant?,
    end: Instant?,
    subtitle: String,
    clock: Clock,
    modifier: Modifier = Modifier
) {
    val breakpoint = localBreakpoint.current.breakpoint
    val typography = LocalRtlTypography.current

    val titleFontStyle = with(DesignTokenBreakpoint) {
        breakpoint.pickByBreakpoint(
            xxs = typography.titleSmall,
            md = typography.titleMedium,
            lg = typography.titleSmall,
            xxl = typography.titleLarge,
        )
    }

    // Body sizes follow the same pattern as the title: regular at md, back to body at lg, large at
    // xxl.
    val progressFontStyle = with(DesignTokenBreakpoint) {
        breakpoint.pickByBreakpoint(
            xxs = typography.body,
            md = typography.bodyRegular,
            lg = typography.body,
            xxl = typography.bodyLarge,
        )
    }

    val titleFontColor = colorResource(id = R.color.onUiHighEmphasis)
    val bodyFontColor = colorResource(id = R.color.onUiMediumEmphasis)
    Column(
        modifier = modifier
            .padding(dimensionResource(R.dimen.watch_livetv_teaser_content_padding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // minLines and maxLines are both 2, so the title always takes two lines. Cards with short
        // and long titles then line up their progress bars.
        Text(
            text = title,
            color = titleFontColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = titleFontStyle
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.watch_livetv_teaser_progress_spacing)))
        // start and end may be null and are passed on as they are, with the same clock the
        // remaining-time text uses.
        UpdatingProgressIndicator(start, end, clock = clock)
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.sizes8)))
        RemainingPlayTime(end, progressFontStyle, bodyFontColor, clock = clock)
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.watch_livetv_teaser_next_program_header_spacing)))
        Text(
            text = stringResource(R.string.live_tv_station_teaser_next_up_header),
            color = bodyFontColor,
            maxLines = 1,
            style = progressFontStyle
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.sizes2)))
        // An empty next title, which includes a null one mapped at the call site, shows the
        // no-data placeholder instead.
        val subtitleToBeDisplayed = subtitle.ifEmpty { stringResource(R.string.no_data_placeholder) }
        Text(
            text = subtitleToBeDisplayed,
            color = titleFontColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = progressFontStyle
        )
    }
}

// Width of one teaser column: screen width without the horizontal margins and the gutters, divided by the column count
@Composable
fun getPreviewWidth(): Dp {
    // screenWidthDp is the full screen width from the configuration, not the width of the parent
    // layout.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    val numLivetvColumns = floatResource(id = R.dimen.live_tv_stations_teaser_row_column_count)

    // The column count is read as a float from a dimension resource. For example, a 400dp screen,
    // 16dp margins, an 8dp gutter and 2 columns give (400 − 32 − 8) / 2 = 180dp.
    return (screenWidthDp - dimensionResource(id = R.dimen.margin_horizontal) * 2 - dimensionResource(
        id = R.dimen.gutter_column
    ) * (numLivetvColumns - 1)) / numLivetvColumns
}

/**
 * Only the current program title is checked: the overlay shows when it is null, whatever the next
 * program title is.
 */
private fun hasNoSubtitle(teaser: TeaserWidgetLiveTv): Boolean {
    return teaser.currentProgramTitle == null
}
