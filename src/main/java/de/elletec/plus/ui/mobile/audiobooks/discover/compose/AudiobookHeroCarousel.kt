/*
 * Renders audiobook teaser widgets as a hero carousel. Each item gets a headline from a
 * string-array resource, and the row's tracking data is passed through unchanged. A tap is matched
 * by its index back to the widget list before it reaches the caller's click handler.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerResource
import de.elletec.plus.ui.mobile.audiobooks.common.compose.TrackingArgs
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import de.elletec.plus.ui.mobile.common.compose.carousel.CarouselItem
import de.elletec.plus.ui.mobile.common.compose.carousel.CarouselType
import de.elletec.plus.ui.mobile.common.compose.carousel.HeroCarousel
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import kotlinx.collections.immutable.ImmutableList

@Composable
fun AudiobookHeroCarousel(
    widgets: ImmutableList<AudiobookTeaserWidget>,
    rowId: String,
    trackingArgs: TrackingArgs<AudiobookTeaserWidget>,
    onTeaserWidgetClick: (AudiobookTeaserWidget) -> Unit,
    autoScroll: Boolean = true,
) {
    val context = LocalContext.current
    // Headlines repeat in turn by item index, so with three titles items 0, 3 and 6 share the
    // first one. The array must not be empty, because the index is taken modulo its size.
    val heroTitles = context.resources.getStringArray(de.elletec.plus.ui.mobile.audiobooks.R.array.audiobooks_herotitles)

    val onTrackableTeaserEventListener = trackingArgs.onTrackableTeaserEventListener
    val trackableTeaserBuilder = trackingArgs.trackableTeaserBuilder
    // The row position from the tracking args becomes the carousel's rowIndex.
    val position = trackingArgs.position
    // Items are keyed by teaser id. getOrNull ignores a click index outside the list. A missing
    // hero image becomes an empty URL. Media access is shown whenever the premium label is hidden.
    HeroCarousel(
        widgets = widgets,
        rowId = rowId,
        rowIndex = position,
        key = { it.id },
        onTrackableTeaserEventListener = onTrackableTeaserEventListener,
        trackableTeaserBuilder = trackableTeaserBuilder,
        teaserClick = { _, itemIndex ->
            widgets.getOrNull(itemIndex)?.let { onTeaserWidgetClick(it) }
        },
        peekingItemCount = integerResource(de.elletec.plus.ui.mobile.audiobooks.R.integer.hero_listen_items_per_page),
    ) { teaser, index ->
        CarouselItem(
            type = CarouselType(
                headline = heroTitles[index % heroTitles.size],
                title = teaser.title,
                label = teaser.lockState.creditLabelId?.let { context.getString(it) },
                metaDataList = WidgetMetaDataScope.MetaDataList(listOf(teaser.subTitle)),
                imageUrl = teaser.heroTeaserImageUrl ?: "",
                hasAccessToMedia = teaser.lockState.isPremiumLabelVisible.not(),
            ),
        )
    }
}
