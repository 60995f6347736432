/*
 * Renders a live event teaser card as a column: an artwork image, a live-state label derived from
 * the stream's start and end, the title, and caller-supplied metadata. LiveEventTeaserComposable
 * builds the image URL and formatted metadata from LiveEventsTeaserData. It then passes plain
 * values and no-argument callbacks to the private LiveEventTeaserLayout. The card and each of its
 * pieces call the same click and long-click handlers. The image draws a ripple, while the label,
 * title and metadata pass a null indication.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package de.elletec.plus.ui.mobile.common.compose.teaser.widget.multipurpose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.elletec.plus.entities.liveevents.getUrl
import de.elletec.plus.ui.common.utils.BroadcastState
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserImage
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidgetTitle
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLabelLiveDynamic
import de.elletec.plus.ui.mobile.common.extensions.formatLiveEventsMetadata
import de.elletec.plus.ui.mobile.common.teaser.LiveEventsTeaserData
import de.elletec.plus.ui.mobile.common.utils.compose.ComposeDeviceUtils
import java.time.ZonedDateTime

/**
 * The hasAccess parameter is separate from teaser.hasAccess. The parameter picks the image size
 * and the dimmed flag, while teaser.hasAccess is what hides the premium label. imageWidth is used
 * as both the card height and the image width.
 */
@Composable
fun LiveEventTeaserComposable(
    teaser: LiveEventsTeaserData,
    onTeaserClick: (teaserData: LiveEventsTeaserData) -> Unit,
    modifier: Modifier = Modifier,
    imageWidth: Dp = dimensionResource(id = R.dimen.teaser_item_image_width),
    hasAccess: Boolean = false,
    onLongClick: (teaserData: LiveEventsTeaserData) -> Unit = {},
) {

    // getTeaserSize gets the hasAccess parameter and whether the device is a tablet, and the
    // portrait artwork URL is built for the size it returns.
    val imageSize = getTeaserSize(isVertical = hasAccess, isWidescreen = ComposeDeviceUtils.isTablet())
    // Remembered so the metadata keeps one interaction source across recompositions. It is a
    // different source from the layout's, so pressing the metadata does not set off the image
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Each callback is wrapped in a lambda that captures the teaser, so the layout only handles
    // no-argument actions.
    LiveEventTeaserLayout(
        imageUrl = teaser.watchImage.artworkPortrait.getUrl(imageSize),
        title = teaser.title,
        start = teaser.metaData.streamStart,
        end = teaser.metaData.streamEnd,
        hasAccess = teaser.hasAccess,
        height = imageWidth,
        onLongClick = { onLongClick.invoke(teaser) },
        onClick = { onTeaserClick.invoke(teaser) },
        dimmed = hasAccess,
        modifier = modifier.combinedClickable(
            onLongClick = { onLongClick.invoke(teaser) },
            onClick = { onTeaserClick.invoke(teaser) },
        ),
    ) {
        // Called with WidgetMetaDataScope as receiver. The metadata is formatted with the Context
        // of the current composition.
        showMetaData(
            metaData = teaser.metaData.formatLiveEventsMetadata(LocalContext.current),
            modifier = Modifier
                .padding(top = 2.dp)
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onTeaserClick(teaser) },
                    onLongClick = { onLongClick(teaser) },
                ),
        )
    }
}

/**
 * Stacks the image, live label, title and the caller's content inside a Box whose height is fixed
 * to the height argument.
 */
@Composable
private fun LiveEventTeaserLayout(
    imageUrl: String,
    title: String,
    start: ZonedDateTime,
    end: ZonedDateTime,
    hasAccess: Boolean,
    height: Dp,
    onLongClick: () -> Unit,
    onClick: () -> Unit,
    dimmed: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable WidgetMetaDataScope.() -> Unit,
) {
    // Image, label and title share one interaction source so they react as one click target.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .height(height),
    ) {
        Column {
            // The only piece that draws a ripple. The label and title emit their presses into this
            // same interaction source, so pressing them also ripples the image.
            TeaserImage(
                imageUrl = imageUrl,
                hidePremiumLabel = hasAccess,
                modifier = Modifier.combinedClickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = onClick,
                    onLongClick = onLongClick,
                ),
                imageWidth = height,
            )
            // The broadcast state is recomputed from start and end on each recomposition rather
            // than kept as state.
            RtlLabelLiveDynamic(
                broadcastState = BroadcastState.stateAtZoned(start = start, end = end),
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.sizes8))
                    .combinedClickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClick,
                        onLongClick = onLongClick,
                    ),
            )
            TeaserWidgetTitle(
                title = title,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.sizes8))
                    .combinedClickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClick,
                        onLongClick = onLongClick,
                    ),
            )
            // The caller's content goes last, below the title, with WidgetMetaDataScope as its
            // receiver.
            content(WidgetMetaDataScope)
        }
    }
}
