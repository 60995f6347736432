/*
 * Renders one downloaded-audiobook teaser card as a fixed-width column: a square image, an
 * optional redeemed tag, the title, and a metadata row that also shows the download state. The
 * outer box and the image register click and long-click handlers on one shared interaction source,
 * and every handler passes the same teaser object back to the caller. Two preview functions render
 * the card with the default teaser under a breakpoint supplied to the composition.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.mobile.audiobooks.library.R
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedWidget
import de.elletec.plus.ui.mobile.audiobooks.library.l1.toTeaserWidgetDownloadState
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserImage
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidgetTitle
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlTextLabel

/**
 * The default interaction source is remembered, so it survives recomposition. Because the outer
 * box and the image both use it, presses on either one go into the same stream of interactions.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AudiobookDownloadedWidget(
    teaser: AudiobookDownloadedWidget,
    widgetWidth: Dp,
    onTeaserLongClick: (AudiobookDownloadedWidget) -> Unit,
    onTeaserClick: (AudiobookDownloadedWidget) -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The box has no indication of its own, so a press anywhere on the card produces no box-wide
    // highlight. The image's ripple reads the shared source, so it can react to presses that the
    // box receives.
    Box(
        modifier = modifier
            .width(widgetWidth)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = { onTeaserLongClick(teaser) },
                onClick = { onTeaserClick(teaser) }
            )
    ) {
        // Children stack with top padding only, sizes8 above the tag and title and sizes2 above
        // the metadata. The image passes the square ratio for both the vertical and the widescreen
        // cases, so it stays square in both layouts.
        Column(
            modifier = Modifier
        ) {
            // Teaser image.
            TeaserImage(
                imageUrl = teaser.teaserImageUrl ?: "",
                hidePremiumLabel = true,
                modifier = Modifier.combinedClickable(
                    interactionSource = interactionSource,
                    indication = ripple(true),
                    onLongClick = { onTeaserLongClick(teaser) },
                    onClick = { onTeaserClick(teaser) }
                ),
                imageWidth = widgetWidth,
                verticalRatioRes = R.string.dimension_ratio_square,
                widescreenRatioRes = R.string.dimension_ratio_square
            )

            // Redeemed tag
            if (teaser.isRedeemedVisible) {
                // This is shown only when isRedeemedVisible is true. When it is false, the title
                // sits directly below the image with its own sizes8 padding.
                RtlTextLabel(
                    text = stringResource(R.string.audiobooks_redeemed),
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.sizes8))
                )
            }

            // Teaser title.
            TeaserWidgetTitle(
                title = teaser.title,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.sizes8))
            )

            // The metadata list is built from the fixed audiobook label plus an optional formatted
            // duration.
            val audiobookLabel = stringResource(R.string.audiobooks_audiobook)
            // If teaser.duration is null, formatDuration is never called, and listOfNotNull drops
            // the null. In that case the metadata row holds only the audiobook label.
            val duration = teaser.duration?.let { DateTimeUtils.formatDuration(it) }

            // Meta data and state.
            WidgetMetaDataScope.showMetaDataWithDownloadState(
                metaDataList = WidgetMetaDataScope.MetaDataList(listOfNotNull(audiobookLabel, duration)),
                downloadState = teaser.downloadState.toTeaserWidgetDownloadState(),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.sizes2))
            )
        }
    }
}

/**
 * This preview uses the default teaser at a width of 148 dp with callbacks that do nothing.
 */
@Suppress("FunctionParameterNaming")
@Composable
internal fun AudiobookDownloadedWidgetPreview(breakpoint: LocalBreakpoint) {
    // Child composables that read localBreakpoint see the breakpoint given to the preview.
    CompositionLocalProvider(localBreakpoint provides breakpoint) {
        // The preview shows the default teaser as it is, including its redeemed flag.
        AudiobookDownloadedWidget(
            teaser = AudiobookDownloadedWidget.DEFAULT,
            widgetWidth = 148.dp,
            onTeaserClick = { },
            onTeaserLongClick = { }
        )
    }
}

/**
 * This preview matches the one above, except that the redeemed tag is hidden.
 */
@Suppress("FunctionParameterNaming")
@Composable
internal fun AudiobookDownloadedWidgetNotRedeemedPreview(breakpoint: LocalBreakpoint) {
    CompositionLocalProvider(localBreakpoint provides breakpoint) {
        // The preview copies the default teaser with isRedeemedVisible set to false, so the title
        // follows the image directly.
        AudiobookDownloadedWidget(
            teaser = AudiobookDownloadedWidget.DEFAULT.copy(isRedeemedVisible = false),
            widgetWidth = 148.dp,
            onTeaserClick = { },
            onTeaserLongClick = { }
        )
    }
}
