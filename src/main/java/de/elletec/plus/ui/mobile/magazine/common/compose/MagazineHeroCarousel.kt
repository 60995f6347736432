/*
 * Shows a list of magazine article teasers in a hero carousel and sets up teaser tracking for
 * them. The articles, row id, position and tracking listener are passed on to the shared
 * HeroCarousel, along with a builder that turns an article into a TrackableTeaser. Each slide is
 * drawn by MagazineHeroTeaser. Clicks pass on only the article, and nothing happens on click when
 * onTeaserClick is null.
 */
package de.elletec.plus.ui.mobile.magazine.common.compose

import androidx.compose.runtime.Composable
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.common.compose.carousel.HeroCarousel
import de.elletec.plus.ui.mobile.magazine.common.adapter.toTrackableTeaser
import kotlinx.collections.immutable.ImmutableList

/**
 * Hero carousel of magazine article teasers with teaser tracking.
 */
@Composable
fun MagazineHeroCarousel(
    items: ImmutableList<TeaserItem.Article>,
    rowId: String,
    position: Int,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    onTeaserClick: ((TeaserItem.Article) -> Unit)? = null,
) {
    // The caller's position becomes rowIndex, and each article's rrn is given as its key.
    HeroCarousel(
        widgets = items,
        rowId = rowId,
        rowIndex = position,
        key = { item -> item.rrn },
        onTrackableTeaserEventListener = onTrackableTeaserEventListener,
        trackableTeaserBuilder = object : TrackableTeaserBuilder<TeaserItem.Article> {
            // The teaser set and position come from whoever calls this builder, not from this
            // composable.
            override fun buildTeaser(
                data: TeaserItem.Article,
                teaserSet: TrackableTeaserSet,
                position: Int
            ): TrackableTeaser {
                // The conversion is left to the article's toTrackableTeaser mapping, with the
                // teaser set and position passed on unchanged.
                return data.toTrackableTeaser(teaserSet, position)
            }
        },
        teaserClick = { teaser, _ -> onTeaserClick?.invoke(teaser) },
    ) { item, _ ->
        // Slide content for a single article teaser
        MagazineHeroTeaser(item = item)
    }
}
