/*
 * Turns permission-wrapped podcast hero banners into the plain HeroBannerDefault list that
 * HeroCarousel expects. The original wrapped list stays in scope so each page can read its
 * resolved access flag by index. A click reports only the banner id, and the peeking count comes
 * from a shared integer resource.
 */
package de.elletec.plus.ui.mobile.common.compose.carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.integerResource

import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerDefault
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.HeroBannerPodcastTrackableBuilder
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Hero carousel for podcasts. A click reports only the banner id.
 */
@Composable
fun PodcastHeroCarousel(
    items: ImmutableList<MediaWithResolvedPermission<HeroBannerDefault>>,
    rowId: String,
    rowIndex: Int,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    onItemClick: (String) -> Unit,
) {
    // Unwraps each entry's media in order, so position i here matches position i in items, and
    // pageContent relies on that match.
    val carouselItems: ImmutableList<HeroBannerDefault> = items.map { it.media as HeroBannerDefault }
        .toImmutableList()
    // Unlike the music variant, this tracking builder needs no context.
    val teaserTrackableBuilder = HeroBannerPodcastTrackableBuilder()
    // Each page uses staticTeaserHeadline, or an empty string when it is null, as the headline.
    // The publisher is the only metadata entry, and access is read from items[index] rather than
    // from the banner itself. The click lambda is remembered per onItemClick, and the index it
    // receives is ignored.
    HeroCarousel(
        widgets = carouselItems,
        rowId = rowId,
        rowIndex = rowIndex,
        key = { item -> item.id },
        onTrackableTeaserEventListener = onTrackableTeaserEventListener,
        trackableTeaserBuilder = teaserTrackableBuilder,
        teaserClick = remember(onItemClick) {
            { item, _ ->
                onItemClick(item.id)
            }
        },
        peekingItemCount = integerResource(id = de.elletec.plus.ui.mobile.common.R.integer.hero_listen_items_per_page),
        pageContent = { item, index ->
            val carouselType = CarouselType(
                headline = item.staticTeaserHeadline.orEmpty(),
                title = item.title,
                label = null,
                metaDataList = WidgetMetaDataScope.MetaDataList(
                    listOf(
                        item.publisher.orEmpty(),
                    ),
                ),
                imageUrl = item.plainHeroUrl,
                hasAccessToMedia = items[index].hasAccess,
            )
            CarouselItem(type = carouselType)
        },
    )
}
