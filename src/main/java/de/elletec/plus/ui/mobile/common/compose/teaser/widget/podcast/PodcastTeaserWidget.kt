/*
 * Renders a tappable podcast teaser card in Compose as a square thumbnail, a title and a single
 * publisher meta line, all held to one width. The caller's interaction source is shared by the
 * whole card and the image, so pressing either runs the same callback with the unwrapped podcast.
 * Only the image carries a visible ripple. Two previews wrap the card in XS and XL breakpoint
 * locals and feed it a fixed sample teaser built at the bottom.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.podcast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserImage
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidgetTitle
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope

@Composable
fun PodcastTeaserWidget(
    teaser: TeaserWidgetListenWithMetaInfo,
    interactionSource: MutableInteractionSource,
    onTeaserClick: (teaser: TeaserWidgetPodcast) -> Unit,
    modifier: Modifier = Modifier,
    imageWidth: Dp = dimensionResource(R.dimen.teaser_item_image_width),
) {
    // Precondition: the wrapped listen item must be a TeaserWidgetPodcast. Any other subtype makes
    // this cast throw ClassCastException during composition.
    val podcast = teaser.teaserWidgetListen as TeaserWidgetPodcast
    val widgetModifier = modifier
        .width(imageWidth)
        .clickable(interactionSource = interactionSource, indication = null) {
            onTeaserClick(podcast)
        }

    Column(
        modifier = widgetModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Bounded keeps the ripple clipped to the image's bounds rather than spreading as an
        // unclipped circle.
        val imageClickIndication = ripple(bounded = true)
        val imageClickableModifier = Modifier
            .clickable(interactionSource = interactionSource, indication = imageClickIndication) {
                onTeaserClick(podcast)
            }

        TeaserImage(
            imageUrl = podcast.thumbnailUrl,
            hidePremiumLabel = teaser.hasAccessToMedia,
            modifier = imageClickableModifier,
            imageWidth = imageWidth,
            verticalRatioRes = R.string.dimension_ratio_square,
            widescreenRatioRes = R.string.dimension_ratio_square,
        )

        TeaserWidgetTitle(
            title = teaser.title,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.sizes8))
                .width(imageWidth)
        )

        // The meta line holds exactly one item, the publisher, under the title with a 2dp gap.
        WidgetMetaDataScope.showMetaDataList(
            metaDataList = WidgetMetaDataScope.MetaDataList(items = listOf(podcast.publisher.toString())),
            modifier = Modifier
                .padding(top = 2.dp)
                .width(imageWidth)
        )
    }
}

@Preview
@Composable
private fun PodcastTeaserWidgetXsPreview() {
    val interactionSource = remember { MutableInteractionSource() }
    // Overrides the breakpoint composition local so that descendants reading it lay out as on an
    // XS screen.
    CompositionLocalProvider(localBreakpoint provides LocalBreakpoint(DesignTokenBreakpoint.XS)) {
        PodcastTeaserWidget(
            teaser = previewTeaserWidgetListen(),
            interactionSource = interactionSource,
            onTeaserClick = {}
        )
    }
}

@Preview
@Composable
private fun PodcastTeaserWidgetXlPreview() {
    val interactionSource = remember { MutableInteractionSource() }
    CompositionLocalProvider(localBreakpoint provides LocalBreakpoint(DesignTokenBreakpoint.XL)) {
        PodcastTeaserWidget(
            teaser = previewTeaserWidgetListen(),
            interactionSource = interactionSource,
            onTeaserClick = {}
        )
    }
}

/**
 * Public entry point so that other previews can reuse the same sample teaser.
 */
fun previewTeaserWidgetListen(): TeaserWidgetListenWithMetaInfo = createPreviewTeaserWidget()

private fun createPreviewTeaserWidget(): TeaserWidgetListenWithMetaInfo {
    val widget = TeaserWidgetPodcast(
        id = "id0",
        mediaType = MediaType.PODCAST,
        mediaTier = MediaTier.FREE,
        contentType = ContentType.PODCAST,
        title = "title",
        description = "description",
        publisher = "publisher",
        thumbnailUrl = "",
        thumbnailAltText = "thumbnailAltText",
        hasFreeEpisodes = false,
        getsNotified = false,
    )
    // Access is granted and episodes are not free, so the preview renders without a premium label.
    return TeaserWidgetListenWithMetaInfo(
        teaserWidgetListen = widget,
        hasAccessToMedia = true,
        hasFreeEpisodes = false
    )
}
