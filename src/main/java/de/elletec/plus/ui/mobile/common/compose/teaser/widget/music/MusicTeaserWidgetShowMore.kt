/*
 * Draws a square "show all" tile at the end of a music teaser row: a rounded, highlighted box with
 * a centered label whose text style depends on the current layout breakpoint. Both a tap and a
 * long press pass the same teaser back to the caller's callbacks. The preview draws one tile per
 * breakpoint by supplying that breakpoint through localBreakpoint.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package de.elletec.plus.ui.mobile.common.compose.teaser.widget.music

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicShowMore
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.common.compose.util.setTagAndId
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.utils.compose.parseAspectRatio

/**
 * BreakpointProvider supplies the parameters, and each one produces a separate preview render;
 * only the breakpoint half of the pair is read here.
 */
@Preview
@Composable
internal fun MusicTeaserWidgetShowMorePreview(@PreviewParameter(BreakpointProvider::class) param: Pair<DesignTokenBreakpoint, String>) {
    // Wraps the raw breakpoint so it can be handed to localBreakpoint below.
    val breakpoint = LocalBreakpoint(param.first)
    RtlTheme {
        // getTextStyle reads localBreakpoint, so the preview must provide it or every
        // variant would use the same style.
        CompositionLocalProvider(localBreakpoint provides breakpoint) {
            // The click handler does nothing, so the teaser's link has no effect on what the
            // preview shows.
            MusicTeaserWidgetShowMore(
                teaser = TeaserWidgetMusicShowMore(universalLink = ""),
                onTeaserClick = {},
                modifier = Modifier.padding(8.dp),
            )
        }
    }
}

/**
 * The default interactionSource is remembered per call site; callers who need to watch press state
 * pass their own. teaserSize defaults to the row's image width so this tile lines up with the item
 * tiles beside it.
 */
@Composable
fun MusicTeaserWidgetShowMore(
    teaser: TeaserWidgetMusicShowMore,
    onTeaserClick: (TeaserWidgetMusicShowMore) -> Unit,
    modifier: Modifier = Modifier,
    teaserSize: Dp = dimensionResource(id = R.dimen.teaser_item_image_width),
    onLongClick: (TeaserWidgetMusicShowMore) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The caller's modifier comes first, so the preview's 8.dp padding sits outside the fixed
    // square. Clipping comes before background so the fill takes the rounded shape. With
    // indication set to null, presses show no ripple.
    Box(
        modifier = modifier
            .size(teaserSize)
            .aspectRatio(parseAspectRatio(stringResource(id = R.string.dimension_ratio_square)))
            .clip(shape = RtlShapes.medium)
            .background(color = RtlTheme.colors.uiHighlight)
            .combinedClickable(interactionSource = interactionSource,
                indication = null,
                onLongClick = { onLongClick(teaser) },
                onClick = { onTeaserClick(teaser) }),
        contentAlignment = Alignment.Center
    ) {
        // With maxLines 2 and an ellipsis, a long translated label is cut off rather than
        // overflowing the fixed-size tile.
        Text(text = stringResource(id = R.string.generic_teaser_row_show_all),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            color = RtlTheme.colors.onUiHighlightHighEmphasis,
            style = getTextStyle(),
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.teaser_row_more_padding))
                .setTagAndId("tvShowMore"))
    }

}

// Picks the label style for the current layout breakpoint.
@Composable
private fun getTextStyle(): TextStyle =
    when (localBreakpoint.current.breakpoint) {
        // The when has no else branch, so a new DesignTokenBreakpoint value fails to compile until
        // it is mapped here.
        DesignTokenBreakpoint.SM -> LocalRtlTypography.current.bodyLarge
        DesignTokenBreakpoint.MD, DesignTokenBreakpoint.LG -> LocalRtlTypography.current.titleSmall
        // For example, at XS the label uses caption, while at MD it uses titleSmall.
        DesignTokenBreakpoint.XL, DesignTokenBreakpoint.XXS, DesignTokenBreakpoint.XS -> LocalRtlTypography.current.caption
        DesignTokenBreakpoint.XXL -> LocalRtlTypography.current.bodyLarge
    }
