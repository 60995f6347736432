/*
 * Adapts a list of music teasers to the shared HeroCarousel, keying each page by the teaser id and
 * tracking it through a TeaserWidgetMusicTrackableBuilder made from the current Android context.
 * Each page is drawn as a CarouselItem built from the teaser's headline, subtitles and large
 * thumbnail. Clicks reach the caller only for standard music teasers. The number of peeking items
 * comes from the same integer resource that the podcast and search carousels read.
 */
package de.elletec.plus.ui.mobile.common.compose.carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerResource

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.TeaserWidgetMusicTrackableBuilder
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope

import kotlinx.collections.immutable.ImmutableList

/**
 * Shows music teasers as hero pages and reports a click on a standard teaser together with the
 * page index that HeroCarousel passes in.
 */
@Composable
fun MusicHeroCarousel(
    widgets: ImmutableList<TeaserWidgetMusicBase>,
    rowId: String,
    rowIndex: Int,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    onItemClick: (TeaserWidgetMusicStandard, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The builder is not remembered, so it is built again on every recomposition from whatever
    // context is current.
    val teaserTrackableBuilder = TeaserWidgetMusicTrackableBuilder(LocalContext.current)
    // The headline becomes the card headline, subTitleOne the title and subTitleTwo the single
    // metadata entry, with any null field shown as an empty string. Access is granted only to
    // premium teasers that are not radio stations, so a premium radio station gets false.
    HeroCarousel(
        widgets = widgets,
        rowId = rowId,
        rowIndex = rowIndex,
        key = { item -> item.id },
        onTrackableTeaserEventListener = onTrackableTeaserEventListener,
        trackableTeaserBuilder = teaserTrackableBuilder,
        teaserClick = remember(onItemClick) {
            { item, index ->
                // Only standard music teasers are forwarded to the click callback
                (item as? TeaserWidgetMusicStandard)?.let {
                    // A click on any other TeaserWidgetMusicBase subtype is dropped without a
                    // callback.
                    onItemClick(it, index)
                }
            }
        },
        modifier = modifier,
        peekingItemCount = integerResource(id = R.integer.hero_listen_items_per_page),
        pageContent = { teaser, _ ->
            val standard = teaser as TeaserWidgetMusicStandard
            val title = standard.headline ?: ""
            val label = standard.subTitleOne ?: ""
            val subTitleTwo = standard.subTitleTwo ?: ""
            val metaDataList = WidgetMetaDataScope.MetaDataList(listOf(subTitleTwo))
            val regionalImage = standard.thumbnailUrl?.large ?: ""
            CarouselItem(type = CarouselType(headline = title, title = label, label = null, metaDataList =
                metaDataList, imageUrl = regionalImage, hasAccessToMedia = (standard.isPremium &&
                standard.mediaType != MediaType.RADIO_STATION)))
        },
    )
}
