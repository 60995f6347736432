/*
 * Feeds the stateless CategoryPodcastsScreen with fixed inputs for the XL preview. Refreshing is
 * always false, every event handler is a no-op, and only the tracking listener and builder come
 * from the caller.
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
internal fun PodcastCategoriesScreenXLPreviewContent(
    podcasts: LazyPagingItems<TeaserWidgetListenWithMetaInfo>,
    trackableTeaserListener: OnTrackableTeaserEventListener,
    trackableTeaserBuilder: TrackableTeaserBuilder<TeaserWidget>,
) {
    // Because the events do nothing, refresh, errors and clicks have no effect here. The fixed
    // teaser set name and id give tracking non-null values without any loaded item.
    CategoryPodcastsScreen(
        refreshing = false,
        items = podcasts,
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
                teaserSetId = "teaserSetId",
            ),
    )
}
