package de.elletec.plus.ui.mobile.common.compose.carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerResource

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.TeaserWidgetMusicTrackableBuilder

import kotlinx.collections.immutable.ImmutableList

/**
 * Shows music teasers in the hero carousel. Its items-per-page count comes from the same
 * hero_listen_items_per_page resource the podcast and search carousels use.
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
    // Needs the composition's Context, so it reads LocalContext here.
    val teaserTrackableBuilder = TeaserWidgetMusicTrackableBuilder(LocalContext.current)
    // The click wrapper is remembered against onItemClick, so it is rebuilt only when the caller
    // passes a different callback.
    HeroCarousel(
        items = widgets,
        rowId = rowId,
        rowIndex = rowIndex,
        itemKey = { item -> item.id },
        onTrackableTeaserEventListener = onTrackableTeaserEventListener,
        teaserTrackableBuilder = teaserTrackableBuilder,
        onItemClick = remember(onItemClick) {
            { item, index ->
                // Only standard music teasers are forwarded to the click callback
                (item as? TeaserWidgetMusicStandard)?.let {
                    onItemClick(it, index)
                }
            }
        },
        modifier = modifier,
        heroBannerItemsPerPageOverride = integerResource(id = R.integer.hero_listen_items_per_page),
        content = { _, _ ->
        },
    )
}
