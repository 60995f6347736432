/*
 * Renders a live-event teaser card. The public composable picks an image size by device type,
 * resolves the artwork URL, and passes plain values and callbacks to a private layout composable.
 * That layout stacks the image, a live-state label, the title and optional metadata inside a box
 * of fixed width. One remembered MutableInteractionSource is handed to each clickable child, so
 * presses anywhere in the card go through the same source, while only the image draws a ripple.
 * Each clickable part maps a tap to onTeaserClick and a long press to onLiveEventClick.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.liveevent

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBase
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.ui.common.R as CommonR
import de.elletec.plus.ui.common.utils.BroadcastState
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserImage
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidgetTitle
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLabelLiveDynamic
import de.elletec.plus.ui.mobile.common.utils.compose.ComposeDeviceUtils
import de.elletec.plus.ui.mobile.common.utils.compose.toImageSizePx
import java.time.ZonedDateTime

/**
 * Adapts a TeaserWidgetLiveEvent to the private layout. The default onLiveEventClick does nothing,
 * so long presses have no effect unless the caller supplies a handler.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LiveEventDetailsTeaserWidget(
    teaser: TeaserWidgetLiveEvent,
    hasAccessToMedia: Boolean,
    onTeaserClick: (teaser: TeaserWidgetLiveEvent) -> Unit,
    modifier: Modifier = Modifier,
    width: Dp = dimensionResource(id = R.dimen.teaser_item_image_width),
    onLiveEventClick: (TeaserWidgetLiveEvent) -> Unit = {}
) {
    // Tablets get the widescreen ratio and phones get the vertical one. The resulting pixel size
    // is used to pick the artwork URL.
    val px = getTeaserSize(ComposeDeviceUtils.isTablet())

    // remember keeps the same source across recompositions, so the children keep sharing one
    // interaction state.
    val source = remember { MutableInteractionSource() }
    // The outer clickable gets no interactionSource argument, so it does not share the source the
    // children use.
    val modTeaserWidget = modifier.combinedClickable(
        onLongClick = { onLiveEventClick(teaser) },
        onClick = { onTeaserClick(teaser) }
    )
    val artworkUrl = teaser.teaserImages.getArtworkUrl(isTablet = ComposeDeviceUtils.isTablet(), imageSizePx = px)

    LiveEventTeaserWidget(
        artworkUrl = artworkUrl,
        title = teaser.title,
        streamStart = teaser.streamStart,
        streamEnd = teaser.streamEnd,
        hasAccessToMedia = hasAccessToMedia,
        width = width,
        source = source,
        onInfoClick = { onLiveEventClick(teaser) },
        onClick = { onTeaserClick(teaser) },
        modifier = modTeaserWidget,
        content = {
            teaser.metaInfo?.let {
                // Metadata is drawn only when metaInfo is non-null. It uses the shared source
                // without an indication, so tapping it behaves like tapping the title or label.
                showMetaData(
                    it,
                    Modifier
                        .padding(top = 2.dp)
                        .combinedClickable(
                            interactionSource = source,
                            indication = null,
                            onLongClick = { onLiveEventClick(teaser) },
                            onClick = { onTeaserClick(teaser) }
                        )
                )
            }
        }
    )
}

/**
 * Holds no state of its own. All click behaviour arrives through onClick and onInfoClick, and the
 * source decides which presses are shared.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@Suppress("LongParameterList")
private fun LiveEventTeaserWidget(
    artworkUrl: String?,
    title: String,
    streamStart: ZonedDateTime,
    streamEnd: ZonedDateTime,
    hasAccessToMedia: Boolean,
    width: Dp,
    source: MutableInteractionSource,
    onInfoClick: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable WidgetMetaDataScope.() -> Unit
) {
    Box(
        modifier = modifier
            .width(width)
    ) {
        Column {
            // The premium label is hidden when the user already has access to the media. This is
            // the only child with a visible ripple, and the ripple is bounded to the image.
            TeaserImage(
                imageUrl = artworkUrl.orEmpty(),
                hidePremiumLabel = hasAccessToMedia,
                modifier = Modifier.combinedClickable(
                    interactionSource = source,
                    indication = ripple(bounded = true),
                    onLongClick = onInfoClick,
                    onClick = onClick
                ),
                imageWidth = width
            )
            // The broadcast state is not remembered, so it is derived again from streamStart and
            // streamEnd on every recomposition.
            val state = BroadcastState.stateAtZoned(start = streamStart, end = streamEnd)
            RtlLabelLiveDynamic(
                broadcastState = state,
                modifier = Modifier
                    .padding(top = dimensionResource(id = CommonR.dimen.sizes8))
                    .combinedClickable(
                        interactionSource = source,
                        indication = null,
                        onLongClick = onInfoClick,
                        onClick = onClick
                    )
            )
            TeaserWidgetTitle(
                title = title,
                modifier = Modifier
                    .padding(top = dimensionResource(id = CommonR.dimen.sizes8))
                    .combinedClickable(
                        interactionSource = source,
                        indication = null,
                        onLongClick = onInfoClick,
                        onClick = onClick
                    )
            )
            // Runs the caller's metadata content inside WidgetMetaDataScope, placed after the
            // title in the column.
            WidgetMetaDataScope.content()
        }
    }
}

/**
 * Both branches use the same base dimension and RatioBase.Width. Only the ratio string resource
 * differs, so phones and tablets share the image width and differ in aspect ratio.
 */
@Composable
private fun getTeaserSize(isWide: Boolean): ImageSizePx {
    return if (isWide) {
        ImageDimenRatioWithBase(
            dimenRatio = R.string.dimension_ratio_widescreen_standard,
            baseValue = R.dimen.teaser_item_image_width,
            ratioBase = RatioBase.Width
        ).toImageSizePx()
    } else {
        ImageDimenRatioWithBase(
            dimenRatio = R.string.dimension_ratio_vertical,
            baseValue = R.dimen.teaser_item_image_width,
            ratioBase = RatioBase.Width
        ).toImageSizePx()
    }
}
