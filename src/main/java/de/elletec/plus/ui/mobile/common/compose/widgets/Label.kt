/*
 * Compose label widgets: rounded chips with a highlight fill that show a lock icon, plain text,
 * icon plus text, or a broadcast-state text with an animated dot. Six of the public labels hand
 * off to one of two builders: RtlLabel for icon and text chips, RtlLabelLive for broadcast labels.
 * Every Row-based label clips to RtlShapes.small, keeps a minimum height of R.dimen.label_size and
 * cuts its text to one ellipsized line. Default text styles come from getDefaultTextStyle, which
 * reads the current breakpoint, so these labels must be composed where localBreakpoint and
 * LocalRtlTypography are provided.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.common.utils.BroadcastState
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography

/**
 * Displays a lock to indicate premium content
 * For further use cases, look at the shared RtlLabelLock function in the common module.
 */
@Composable
fun RtlLockLabel(
    modifier: Modifier = Modifier,
) {
    // The modifier chain sets size, then clip, then background, then padding, so this padding sits
    // inside the fixed square and shrinks the icon instead of growing the tile. The lock is then
    // fitted and tinted within the remaining area.
    val verticalPadding = dimensionResource(R.dimen.premium_icon_with_label_padding)
    val size = dimensionResource(R.dimen.premium_icon_size)
    Image(
        painter = painterResource(R.drawable.ic_lock),
        modifier = modifier
            .size(size)
            .clip(RtlShapes.small)
            .background(color = RtlTheme.colors.specialAlwaysWhite)
            .padding(vertical = verticalPadding),
        colorFilter = ColorFilter.tint(RtlTheme.colors.onAlwaysWhiteHighEmphasis),
        contentDescription = null,
        contentScale = ContentScale.Fit,
    )
}

/**
 * Displays a label with custom text-style
 */
@Composable
fun RtlTextLabel(
    text: String,
    modifier: Modifier = Modifier,
    background: Color = RtlTheme.colors.uiHighlight,
    textColor: Color = RtlTheme.colors.onUiHighlightHighEmphasis,
    style: TextStyle = getDefaultTextStyle(),
) {
    // Clip comes before background so the fill takes the rounded shape, and padding comes last so
    // it lies inside the coloured area. defaultMinSize only sets a floor, so the row can grow
    // taller than label_size if the style needs more room.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = dimensionResource(R.dimen.label_size))
            .clip(RtlShapes.small)
            .background(background)
            .padding(
                horizontal = dimensionResource(R.dimen.label_padding_horizontal),
                vertical = dimensionResource(R.dimen.sizes2),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With maxLines = 1 and Ellipsis, long text is cut off with an ellipsis instead of
        // wrapping, so the label height stays at a single line.
        Text(
            text = text,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )
    }
}

/**
 * Picks caption for the XL and XXL breakpoints and label for every other breakpoint; the SM branch
 * gives the same result as else. It reads CompositionLocals, so it can only run during
 * composition, which is why it can serve as a default parameter value in the composables here.
 */
@Composable
private fun getDefaultTextStyle() =
    when (localBreakpoint.current.breakpoint) {
        DesignTokenBreakpoint.XL -> LocalRtlTypography.current.caption
        DesignTokenBreakpoint.XXL -> LocalRtlTypography.current.caption
        DesignTokenBreakpoint.SM -> LocalRtlTypography.current.label
        else -> LocalRtlTypography.current.label
    }

/**
 * Creates the correct label text for a live broadcast state
 */
@Composable
private fun getLabelText(state: BroadcastState): String {
    // There is no else branch, so this compiles only while these three cases cover every
    // BroadcastState; a new state needs its own string here.
    return when (state) {
        BroadcastState.UPCOMING -> stringResource(R.string.live_event_stream_not_started)
        BroadcastState.LIVE -> stringResource(R.string.live_event_stream_live)
        BroadcastState.ENDED -> stringResource(R.string.live_event_stream_ended)
    }
}

/**
 * Checks if a broadcast is currently live.
 */
private fun isLiveState(broadcastState: BroadcastState): Boolean {
    // Only LIVE turns on the dot animation in RtlLabelLive; UPCOMING and ENDED show text only.
    return broadcastState == BroadcastState.LIVE
}

/**
 * Displays a label with a text or an icon.
 */
@Composable
fun RtlLabel(
    modifier: Modifier = Modifier,
    text: String? = null,
    painter: Painter? = null,
) {
    // With both an icon and text, the leading edge holds the icon, so the start padding shrinks to
    // 4.dp. With only one of them, both sides get label_padding_horizontal.
    val precedingPadding = if (painter != null && text != null) {
        4.dp
    } else {
        dimensionResource(R.dimen.label_padding_horizontal)
    }

    // Unlike RtlTextLabel there is no vertical padding; the height comes from minHeight and the
    // content. spacedBy only adds a gap between children, so a label with a single child gets no
    // extra space.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = dimensionResource(R.dimen.label_size))
            .clip(RtlShapes.small)
            .background(RtlTheme.colors.uiHighlight)
            .padding(
                start = precedingPadding,
                end = dimensionResource(R.dimen.label_padding_horizontal),
            ),
        horizontalArrangement = Arrangement.spacedBy(
            space = dimensionResource(R.dimen.margin_small),
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon uses the same tint as the text, so both match against the uiHighlight
        // background.
        if (painter != null) {
            Image(
                painter = painter,
                modifier = Modifier.size(dimensionResource(R.dimen.premium_icon_with_label_size)),
                colorFilter = ColorFilter.tint(RtlTheme.colors.onUiHighlightHighEmphasis),
                contentDescription = null,
            )
        }

        if (text != null) {
            Text(
                text = text,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = RtlTheme.colors.onUiHighlightHighEmphasis,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                textAlign = TextAlign.Center,
                style = getDefaultTextStyle(),
            )
        }
    }
}

/**
 * Label to show exclusive content in context of podcasts.
 */
@Composable
fun RtlLabelExclusive(
    modifier: Modifier = Modifier,
) {
    // Text-only call, so the start and end padding are both label_padding_horizontal.
    RtlLabel(
        modifier = modifier,
        text = stringResource(R.string.podcast_exclusive_episodes),
    )
}

/**
 * Generic label that will be used in different contexts for Live labels.
 */
@Composable
fun RtlLabelLive(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.live_event_stream_live),
    live: Boolean = true,
    background: Color = RtlTheme.colors.uiHighlight,
    textColor: Color = RtlTheme.colors.onUiHighlightHighEmphasis,
    style: TextStyle = getDefaultTextStyle(),
) {
    // When live, the start padding uses the animation padding, and the dot gets the same padding
    // on its end. This places the dot evenly between the edge and the text; otherwise both sides
    // use the label padding.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = dimensionResource(R.dimen.label_size))
            .clip(RtlShapes.small)
            .background(background)
            .padding(
                start = if (live) {
                    dimensionResource(R.dimen.watch_live_label_animation_padding)
                } else {
                    dimensionResource(R.dimen.label_padding_horizontal)
                },
                end = dimensionResource(R.dimen.label_padding_horizontal),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dot is composed only when live is true, and its size is fixed by
        // watch_live_label_animation_size.
        if (live) {
            LiveDotAnimation(
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.watch_live_label_animation_padding))
                    .size(dimensionResource(R.dimen.watch_live_label_animation_size)),
            )
        }
        Text(
            text = text,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )
    }
}

/**
 * Uses the default highlight colours and breakpoint style; the text and dot follow broadcastState.
 * For example, ENDED shows the ended string with no dot and label_padding_horizontal on both
 * sides.
 */
@Composable
fun RtlLabelLiveDynamic(
    broadcastState: BroadcastState,
    modifier: Modifier = Modifier,
) {
    RtlLabelLive(
        modifier = modifier,
        text = getLabelText(broadcastState),
        live = isLiveState(broadcastState),
    )
}

/**
 * Live label for the given broadcast state, drawn with the fixed overlay colors.
 */
@Composable
fun RtlLabelLiveDynamicAlwaysLightOverlayHigh(
    broadcastState: BroadcastState,
    modifier: Modifier = Modifier,
    style: TextStyle = getDefaultTextStyle(),
) {
    // The background and text colour are fixed to these tokens instead of being parameters; only
    // the style can still be overridden by callers.
    RtlLabelLive(
        modifier = modifier,
        text = getLabelText(broadcastState),
        live = isLiveState(broadcastState),
        background = RtlTheme.colors.specialAlwaysDarkOverlayHigh,
        textColor = RtlTheme.colors.specialAlwaysWhite,
        style = style,
    )
}

/**
 * Live label for the given broadcast state, drawn with the fixed white label colors.
 */
@Composable
fun RtlLabelLiveDynamicAlwaysWhite(
    broadcastState: BroadcastState,
    modifier: Modifier = Modifier,
    style: TextStyle = getDefaultTextStyle(),
) {
    // Same mapping as the other dynamic labels, with the white background and on-white text colour
    // that RtlLockLabel also uses.
    RtlLabelLive(
        modifier = modifier,
        text = getLabelText(broadcastState),
        live = isLiveState(broadcastState),
        background = RtlTheme.colors.specialAlwaysWhite,
        textColor = RtlTheme.colors.onAlwaysWhiteHighEmphasis,
        style = style,
    )
}

/**
 * Label showing only the lock icon.
 */
@Composable
fun RtlLabelLock(
    modifier: Modifier = Modifier,
) {
    // Painter only, so the start padding stays at label_padding_horizontal and the row adds no
    // spacing.
    RtlLabel(
        modifier = modifier,
        painter = painterResource(R.drawable.ic_lock),
    )
}

/**
 * Label showing the upgrade text together with the lock icon.
 */
@Composable
fun RtlLabelUpgrade(
    modifier: Modifier = Modifier,
) {
    // Passing both arguments drops the start padding to 4.dp, and margin_small separates the lock
    // icon from the text.
    RtlLabel(
        modifier = modifier,
        text = stringResource(R.string.watch_metadata_only_with_upgrade_label),
        painter = painterResource(R.drawable.ic_lock),
    )
}
