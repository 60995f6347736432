/*
 * Feeds search hero banners straight into HeroCarousel, keying each page by its id. A click
 * reports the banner id with its media type, and onScroll is passed to HeroCarousel as
 * onPageClicked. Each banner's own hasAccessToMedia flag decides its access state.
 */
package de.elletec.plus.ui.mobile.common.compose.carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerSearch
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.HeroBannerSearchTrackableBuilder
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Shows search hero banners as pages; clicks report the id and media type, and onScroll is handed
 * to HeroCarousel as onPageClicked.
 */
@Composable
fun SearchHeroCarousel(
    widgets: ImmutableList<HeroBannerSearch>,
    rowId: String,
    rowIndex: Int,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    onItemClick: (Any, MediaType?) -> Unit,
    onScroll: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Built again on every recomposition, since it is not wrapped in remember.
    val teaserTrackableBuilder = HeroBannerSearchTrackableBuilder()
    // The card headline takes the banner title and the card title takes subTitleOne, one step
    // along from the field names. subTitleTwo is the only metadata entry, and null text or a null
    // image URL becomes an empty string.
    HeroCarousel(
        widgets = widgets.toImmutableList(),
        rowId = rowId,
        rowIndex = rowIndex,
        key = { item -> item.id },
        onTrackableTeaserEventListener = onTrackableTeaserEventListener,
        trackableTeaserBuilder = teaserTrackableBuilder,
        teaserClick = remember(onItemClick) {
            { item, _ ->
                onItemClick(item.id, item.mediaType)
            }
        },
        modifier = modifier,
        onPageClicked = onScroll,
        peekingItemCount = integerResource(id = R.integer.hero_listen_items_per_page),
        pageContent = { teaser, _ ->
            val title = teaser.title ?: ""
            val label = teaser.subTitleOne ?: ""
            val subTitleTwo = teaser.subTitleTwo ?: ""
            val metaDataList = WidgetMetaDataScope.MetaDataList(listOf(subTitleTwo))
            val thumbnail = teaser.imageUrl ?: ""
            CarouselItem(type = CarouselType(headline = title, title = label, label = null, metaDataList =
                metaDataList, imageUrl = thumbnail, hasAccessToMedia = teaser.hasAccessToMedia))
        },
    )
}
