/*
 * Renders a titled carousel of podcast episodes. A SpotlightHeadline sits on top of a
 * SpotlightCarousel whose items per page come from a resource, and each page item is wrapped in
 * horizontal padding. Tracking goes through a SpotlightPodcastTrackableBuilder and the listener
 * that is passed in. Each tap is reduced to two id strings handed to onItemClick.
 */
package de.elletec.plus.ui.mobile.common.compose.spotlight

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.SpotlightPodcastTrackableBuilder
import kotlinx.collections.immutable.ImmutableList

@Composable
fun PodcastSpotlightCarousel(
    widgets: ImmutableList<PodcastEpisode>,
    title: String,
    initialPage: Int,
    showLockIcon: Boolean,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    onItemClick: (String, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Headline and carousel stack vertically. The caller's modifier applies only to this column,
    // while the inner parts start from a fresh Modifier.
    Column(modifier = modifier) {
        // The headline gets the shared horizontal margin on both sides, plus its own bottom gap
        // before the carousel.
        SpotlightHeadline(
            title = title,
            showLockIcon = showLockIcon,
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.margin_horizontal),
                end = dimensionResource(id = R.dimen.margin_horizontal),
                bottom = dimensionResource(id = R.dimen.spotlight_carousel_title_margin_bottom)
            )
        )
        // Items per page come from an integer resource, so the count can change with resource
        // qualifiers such as screen size without any code change.
        val itemPerPageCount = integerResource(id = R.integer.spotlight_carousel_item_per_page)
        // The builder is created inline without remember, so each recomposition passes a new
        // builder instance.
        val podcastEpisodeTrackableBuilder = SpotlightPodcastTrackableBuilder()
        // The title and lock icon are already drawn by SpotlightHeadline above. The row is tracked
        // under its title as the first row. A tap forwards the episode id first and the podcast
        // (parent) id second.
        SpotlightCarousel(
            widgets = widgets,
            rowId = title,
            rowPosition = 0,
            key = PodcastEpisode::id,
            onTrackableTeaserEventListener = onTrackableTeaserEventListener,
            trackableTeaserBuilder = podcastEpisodeTrackableBuilder,
            teaserClick = { teaser, _ -> onItemClick(teaser.id, teaser.parentId) },
            itemsPerPage = itemPerPageCount,
            pageContent = { teaser, position ->
                Box(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.spotlight_carousel_item_horizontal_padding)),
                ) {
                    // Item content is delegated with the teaser and its page position. The
                    // surrounding Box only adds the per-item horizontal padding.
                    PodcastSpotlightCarouselComposables.spotlightItemContent(teaser, position)
                }
            }
        )
    }
}
