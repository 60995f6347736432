package de.elletec.plus.ui.mobile.common.compose.carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource

import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerSearch
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.HeroBannerSearchTrackableBuilder

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Hero carousel for search results. A click passes the banner id together with its media type,
 * which may be null.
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
    val teaserTrackableBuilder = HeroBannerSearchTrackableBuilder()
    // Unlike the music and podcast carousels, this one passes onScroll straight through to
    // HeroCarousel.
    HeroCarousel(
        items = widgets.toImmutableList(),
        rowId = rowId,
        rowIndex = rowIndex,
        itemKey = { item -> item.id },
        onTrackableTeaserEventListener = onTrackableTeaserEventListener,
        teaserTrackableBuilder = teaserTrackableBuilder,
        onItemClick = remember(onItemClick) {
            { item, _ ->
                onItemClick(item.id, item.mediaType)
            }
        },
        modifier = modifier,
        onScroll = onScroll,
        heroBannerItemsPerPageOverride = integerResource(id = R.integer.hero_listen_items_per_page),
        content = { _, _ ->
        },
    )
}
