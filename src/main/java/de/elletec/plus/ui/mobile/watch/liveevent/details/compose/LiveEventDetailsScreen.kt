/*
 * Renders the detail page of a live event and picks its layout from a UI state with three cases:
 * loading, data and error. Data flows from LiveEventDetailsScreen into LiveEventDetailsContent.
 * That stacks the event header block, an optional related teaser row and an optional
 * recommendations row. The header block shows a hero image, labels, subtitles, title, a meta line,
 * a play button and an expandable description. The play button reads its own StateFlow, so
 * countdown ticks and the switch to playable recompose only the button and not the whole page.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.compose

import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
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
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil.compose.AsyncImage
import coil.request.ImageRequest

import de.elletec.plus.framework.utils.StringParser
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.watch.liveevent.entities.EventDetails
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.common.utils.BroadcastState
import de.elletec.plus.ui.common.utils.EventTimeString
import de.elletec.plus.ui.common.utils.LiveEventAgeRatingString
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.common.utils.formatEventTime
import de.elletec.plus.ui.common.watch.liveevent.details.LiveEventDetails
import de.elletec.plus.ui.common.watch.liveevent.details.PlayButtonState
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint.Companion.pickByBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreen
import de.elletec.plus.ui.mobile.common.compose.teaser.row.LiveEventTeaserRow
import de.elletec.plus.ui.mobile.common.compose.teaser.row.MPTeaserRow
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.ProvideBreakpoints
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.compose.util.floatResource
import de.elletec.plus.ui.mobile.common.compose.widgets.ExpandableTextWithContent
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLabelLiveDynamic
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLabelUpgrade
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlPrimaryButton
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlPrimaryButtonIconAndTextContent
import de.elletec.plus.ui.mobile.common.teaser.TeaserData
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose.TeaserTrackInfo
import de.elletec.plus.ui.mobile.common.utils.compose.ComposeDeviceUtils
import de.elletec.plus.ui.mobile.watch.liveevent.details.compose.eventdetails.EventDetailView
import de.elletec.plus.ui.mobile.watch.liveevent.details.viewmodel.LiveEventDetailsUiState
import de.elletec.plus.ui.mobile.watch.liveevent.details.viewmodel.LiveEventVideoRecommendations

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.StateFlow

/**
 * Entry point for the screen; breakpoint-dependent styling further down, such as the meta line,
 * reads localBreakpoint, so everything is wrapped in ProvideBreakpoints first.
 */
@Composable
fun LiveEventDetailsScreen(
    state: LiveEventDetailsUiState,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    onTeaserClick: (TeaserWidget) -> Unit,
    onRecommendationsTeaserClick: (TeaserData) -> Unit,
    onRecommendationsTeaserTrack: (TeaserTrackInfo) -> Unit,
    refreshScreenAction: () -> Unit,
    modifier: Modifier = Modifier,
    playButtonAction: () -> Unit,
) {
    ProvideBreakpoints {
        when (state) {
            // While loading, nothing is drawn at all: no placeholder, no spinner.
            LiveEventDetailsUiState.Loading -> {
            }
            is LiveEventDetailsUiState.Data -> {
                // The modifier passed in by the caller is applied only to the data layout, not to
                // the error screen.
                LiveEventDetailsContent(
                    state.eventData,
                    state.hasAccessToMedia,
                    onTrackableTeaserEventListener,
                    onTeaserClick,
                    onRecommendationsTeaserTrack,
                    onRecommendationsTeaserClick,
                    state.playButtonState,
                    playButtonAction,
                    modifier,
                    state.liveEventVideoRecommendations,
                    state.teaser,
                )
            }
            is LiveEventDetailsUiState.Error -> {
                // The retry button calls refreshScreenAction; this screen does not reload anything
                // itself, so the caller must move the state away from Error.
                ErrorScreen(
                    title = stringResource(id = R.string.error_page_load_title),
                    subtitle = stringResource(id = R.string.error_page_load_subtitle),
                    errorState = state.error,
                    imageRes = R.drawable.img_error_empty_screen,
                    primaryButton = ButtonTextAndAction(
                        text = stringResource(id = R.string.error_page_load_btn),
                        onClick = refreshScreenAction,
                    ),
                )
            }
        }
    }
}

/**
 * Lays out the event details first, then at most two teaser rows below them; each row is skipped
 * independently when its data is missing.
 */
@Composable
private fun LiveEventDetailsContent(
    details: LiveEventDetails,
    hasAccessToMedia: Boolean,
    listener: OnTrackableTeaserEventListener,
    onTeaserClick: (TeaserWidget) -> Unit,
    onRecommendationsTeaserTrack: (TeaserTrackInfo) -> Unit,
    onRecommendationsTeaserClick: (TeaserData) -> Unit,
    playButtonState: StateFlow<PlayButtonState>,
    playButtonAction: () -> Unit,
    modifier: Modifier = Modifier,
    recommendations: LiveEventVideoRecommendations? = null,
    row: TeaserRow? = null,
) {
    // Surface fills the whole screen and paints the theme background, so empty space below short
    // content keeps the page color.
    Surface(
        modifier = modifier
            .background(color = RtlTheme.colors.background)
            .fillMaxSize(),
    ) {
        Column(modifier = Modifier.background(color = RtlTheme.colors.background), horizontalAlignment = Alignment.CenterHorizontally) {
            LiveEventDetails(details, hasAccessToMedia, playButtonState, playButtonAction)

            // The related row is drawn only when the row exists and has at least one widget; a
            // null row, null widgets or an empty list all leave it out, along with its 48dp top
            // padding.
            row?.widgets?.takeIf { it.isNotEmpty() }?.let {
                LiveEventTeaserRow(
                    row = row,
                    position = 0,
                    onTrackableTeaserEventListener = listener,
                    modifier = Modifier.padding(top = 48.dp),
                    onWidgetClick = { },
                ) {
                    // The clicked widget is forwarded to onTeaserClick, while the separate
                    // onWidgetClick callback is left as a no-op.
                    onTeaserClick(it)
                }
            }

            // Recommendations are optional; when absent, the spacer above them is skipped as well,
            // so no extra gap remains.
            recommendations?.let {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.teaser_row_margin_bottom)))
                // Gets rowPosition 1, after the related row at position 0. The key joins teaser id
                // and list index, so two teasers with the same id "a" at indexes 0 and 3 still get
                // distinct keys "a_0" and "a_3".
                MPTeaserRow(
                    headline = stringResource(id = R.string.video_details_recommendations),
                    widthFraction = floatResource(id = R.dimen.watch_teaser_row_columns),
                    widgets = it.recommendations.toImmutableList(),
                    rowId = it.rowId,
                    rowPosition = 1,
                    onHeadlineClick = {},
                    onTeaserLongClick = {},
                    onTeaserClick = onRecommendationsTeaserClick,
                    onTeaserTrack = onRecommendationsTeaserTrack,
                    modifier = Modifier
                        .padding(bottom = dimensionResource(id = R.dimen.teaser_row_margin_bottom))
                        .fillMaxWidth(),
                    key = { index, teaser -> "${teaser.id}_$index" },
                ) { LiveEventDetailsScreenSingletons.detailsScreenLambda(this) }
            }
        }
    }
}

/**
 * Builds the header block from the event data; the padded inner column holds everything except the
 * description, which sits outside it.
 */
@Composable
private fun LiveEventDetails(
    details: LiveEventDetails,
    hasAccessToMedia: Boolean,
    playButtonState: StateFlow<PlayButtonState>,
    playButtonAction: () -> Unit,
) {
    Column(modifier = Modifier.background(RtlTheme.colors.background), horizontalAlignment = Alignment.CenterHorizontally) {
        Column(
            modifier = Modifier
                .background(RtlTheme.colors.background)
                .padding(horizontal = dimensionResource(id = R.dimen.margin_horizontal)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            EventHeader(details.heroImageUrl)
            EventLabels(details.state, hasAccessToMedia)
            EventSubtitles(EventSubtitlesList(details.subTitles))
            EventTitle(details.title)
            EventMetaData(details.eventTime, details.category, details.ageRating)
            // On tablets the play button keeps its content width and is centered by the column; on
            // phones it stretches to the full padded width.
            if (ComposeDeviceUtils.isTablet()) {
                EventButton(
                    playButtonState,
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_extra_large)),
                    playButtonAction = playButtonAction,
                )
            } else {
                EventButton(
                    playButtonState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(id = R.dimen.margin_extra_large)),
                    playButtonAction = playButtonAction,
                )
            }
        }
        // The description is placed after the inner column, so it does not get the horizontal
        // margin padding applied to the header items.
        EventDescription(details.description, details.details)
    }
}

/**
 * Shows the hero image cropped to a fixed aspect ratio that comes from a string resource rather
 * than from the image.
 */
@Composable
private fun EventHeader(heroImageUrl: String?) {
    // The ratio is parsed from the resource at each composition.
    val heroDimenRatio = StringParser.getDimenRatioFromString(stringResource(R.string.live_event_details_hero_dimen_ratio))
    Box(contentAlignment = Alignment.Center) {
        // A null URL still builds a request; the placeholder background color then stays visible
        // at the full aspect-ratio size, so the layout does not jump.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).addHeader("accept", "image/webp").data(heroImageUrl).build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(heroDimenRatio.ratioWidth.toFloat() / heroDimenRatio.ratioHeight)
                .clip(RtlShapes.medium)
                .background(RtlTheme.colors.imagePlaceholder),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Shows the broadcast state label, followed by an upgrade label for users without access.
 */
@Composable
private fun EventLabels(
    state: BroadcastState,
    hasAccessToMedia: Boolean,
) {
    Row(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_extra_large)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RtlLabelLiveDynamic(
            broadcastState = state,
            modifier = Modifier.padding(end = dimensionResource(id = R.dimen.margin_small)),
        )
        // The upgrade label appears only when the user lacks access to the media; with access,
        // only the live label is shown.
        if (!hasAccessToMedia) {
            RtlLabelUpgrade()
        }
    }
}

/**
 * Shows one line of meta text, such as category, age rating and time, capped at two lines with an
 * ellipsis.
 */
@Composable
private fun EventMetaData(
    time: EventTimeString,
    category: String,
    ageRating: LiveEventAgeRatingString,
) {
    // The current breakpoint decides the text style through metaDataTextStyle.
    val breakpoint: DesignTokenBreakpoint = localBreakpoint.current.breakpoint

    Text(
        text = EventMetaDataText(LocalContext.current, time, category, ageRating),
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_medium)),

        color = RtlTheme.colors.textSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = metaDataTextStyle(breakpoint),
    )
}

/**
 * Builds the meta string and falls back to a shorter form when joining fails.
 */
private fun EventMetaDataText(
    context: Context,
    time: EventTimeString,
    category: String,
    ageRating: LiveEventAgeRatingString,
): String {
    // The formatted time is computed once and reused by both the joined result and the fallback.
    val timeString = time.formatEventTime(context, true)
    val liveEventString = context.getString(R.string.live_event_meta_detail_live_events)
    val separator = context.getString(R.string.details_separator)
    // The joined order is live label, category, age rating, time. If the join returns null, only
    // the live label and the time are shown, glued with the separator resource.
    return StringUtils.joinArrayWithSeparator(
        context,
        arrayOf(
            liveEventString,
            category,
            ageRating.getFormattedAgeRating(context),
            timeString,
        ),
    ) ?: (liveEventString + separator + timeString)
}

/**
 * The title is capped at two lines and ellipsized.
 */
@Composable
private fun EventTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_medium)),
        color = RtlTheme.colors.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = LocalRtlTypography.current.title,
    )
}

/**
 * Joins the subtitles into one text; when the join yields null, nothing is drawn, including the
 * top padding.
 */
@Composable
private fun EventSubtitles(list: EventSubtitlesList) {
    StringUtils.joinListWithSeparator(LocalContext.current, list.subtitles)?.let {
        Text(
            text = it,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.sizes12)),
            color = RtlTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalRtlTypography.current.subtitle,
        )
    }
}

/**
 * Returns the caption style at the xxs breakpoint and the subtitle style at md. Mapping the other
 * breakpoints to one of these two is left to pickByBreakpoint.
 */
@Composable
private fun metaDataTextStyle(breakpoint: DesignTokenBreakpoint): TextStyle {
    return with(DesignTokenBreakpoint) {
        breakpoint.pickByBreakpoint(
            xxs = LocalRtlTypography.current.caption,
            md = LocalRtlTypography.current.subtitle,
        )
    }
}

/**
 * Draws fully transparent button content with a "00:00" countdown text. It still takes up layout
 * space, so it sets a minimum width without being seen.
 */
@Composable
private fun EventButtonSizePlaceholder(painter: Painter?, enabled: Boolean = true) {
    RtlPrimaryButtonIconAndTextContent(
        stringResource(id = R.string.live_event_stream_live_in, "00:00"),
        Modifier.alpha(0f),
        painter,
        enabled = enabled,
    )
}

/**
 * Shows the description text. It can only expand when extra event details exist.
 */
@Composable
private fun EventDescription(
    description: String,
    details: EventDetails,
) {
    // With EventDetails.None the text is not expandable, so the expanded slot below is never
    // filled.
    ExpandableTextWithContent(
        text = description,
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.margin_extra_large))
            .fillMaxWidth(),
        expandable = details !is EventDetails.None,
    ) { expanded ->
        if (expanded) {
            // The detail view is composed only while the text is expanded.
            EventDetailView(details)
        }
    }
}

/**
 * Maps the current play button state to text, icon, click handler, visibility and enabled flag.
 * Each branch assigns every val, so the compiler checks that all of them are covered.
 */
@Composable
private fun EventButton(
    playButtonState: StateFlow<PlayButtonState>,
    modifier: Modifier = Modifier,
    playButtonAction: () -> Unit,
) {
    // Collecting here, with lifecycle awareness, means new states recompose only this button, and
    // collection pauses while the lifecycle is below STARTED.
    val buttonState = playButtonState.collectAsStateWithLifecycle().value

    // These vals are declared without values and assigned exactly once in the when below.
    val text: String
    val painter: Painter?
    var onClick: () -> Unit = playButtonAction
    val visible: Boolean
    val enabled: Boolean
    when (buttonState) {
        // Hidden has an empty text and no icon. They are never seen, because the button is
        // animated out.
        PlayButtonState.Hidden -> {
            text = ""
            painter = null
            // Clicks are replaced by a no-op here and in Countdown, so only the Enabled state
            // triggers playButtonAction.
            onClick = {}
            visible = false
            enabled = false
        }
        is PlayButtonState.Countdown -> {
            // The remaining time is put into the same string resource the size placeholder uses
            // with "00:00".
            text = stringResource(id = R.string.live_event_stream_live_in, buttonState.timeRemaining)
            painter = painterResource(id = R.drawable.ic_sleeptimer)
            onClick = {}
            visible = true
            enabled = false
        }
        is PlayButtonState.Enabled -> {
            // Enabled keeps the default onClick, which is playButtonAction.
            text = stringResource(id = R.string.play)
            painter = painterResource(id = R.drawable.ic_play)
            visible = true
            enabled = true
        }
    }

    // Appearing fades in and expands from the top; disappearing fades, slides up and shrinks, so
    // the content below moves smoothly when the button is hidden.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
        exit = fadeOut() + slideOutVertically() + shrinkVertically(),
    ) {
        // The caller's modifier goes on the button itself, so width and top padding follow the
        // tablet or phone choice made earlier.
        RtlPrimaryButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
        ) {
            // Box takes the size of its largest child, so the play label cannot make the button
            // narrower than the countdown label; the width stays the same when the countdown turns
            // into play.
            Box(contentAlignment = Alignment.Center) {
                // Invisible placeholder keeps the button as wide as the countdown text
                EventButtonSizePlaceholder(painter, enabled)
                RtlPrimaryButtonIconAndTextContent(text = text, icon = painter, enabled = enabled)
            }
        }
    }
}
