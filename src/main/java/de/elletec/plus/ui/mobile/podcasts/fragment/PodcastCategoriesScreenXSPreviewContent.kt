/*
 * Feeds the stateless CategoryPodcastsScreen with fixed inputs for the XS preview. Refreshing is
 * always false, all event handlers are no-ops, and the tracking listener and builder are supplied
 * by the caller.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.podcasts.model.PodcastCategoryEvents
import de.elletec.plus.ui.common.podcasts.model.PodcastCategoryTrackableData
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder

@Composable
internal fun PodcastCategoriesScreenXSPreviewContent(
    items: LazyPagingItems<TeaserWidgetListenWithMetaInfo>,
    trackableTeaserListener: OnTrackableTeaserEventListener,
    trackableTeaserBuilder: TrackableTeaserBuilder<TeaserWidget>,
) {
    // No-op events mean pull-to-refresh, errors and item clicks change nothing. Tracking still
    // receives the fixed teaser set name and id rather than values taken from loaded items.
    CategoryPodcastsScreen(
        refreshing = false,
        items = items,
        events =
            PodcastCategoryEvents(
                onRefresh = {},
                onStopRefresh = {},
                onError = {},
                onPodcastItemClick = {},
            ),
        trackableData =
            PodcastCategoryTrackableData(
                onTrackableTeaserEventListener = trackableTeaserListener,
                trackableTeaserBuilder = trackableTeaserBuilder,
                teaserSetName = "teaserSetName",
                teaserSetId = "teaserSetID",
            ),
    )
}
