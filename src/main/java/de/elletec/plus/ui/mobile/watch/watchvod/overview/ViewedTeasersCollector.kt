package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.paging.compose.LazyPagingItems

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.common.extensions.buildTrackableTeaser
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that, for each batch of viewed teaser IDs, looks up the matching paged
 * teaser (for position and metadata), records the ID as already tracked and dispatches
 * a [TrackableTeaser] via [onViewed].
 */
private class ViewedTeasersCollector(
    private val items: LazyPagingItems<TeaserWidgetWatchWithMetaInfo>,
    private val builder: TrackableTeaserBuilder,
    private val sectionName: String,
    private val index: Int,
    private val viewedIds: MutableSet<String>,
    private val onViewed: (TrackableTeaser) -> Unit,
) : FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
        value.forEach { id ->
            val snapshot = items.itemSnapshotList.items
            val item = snapshot.firstOrNull { it.teaserWidgetWatch.id == id }
            val position = snapshot.indexOf(item)

            item?.let {
                val teaser = buildTrackableTeaser(
                    it.teaserWidgetWatch,
                    builder,
                    sectionName,
                    index,
                    position,
                    "",
                )

                // Only IDs found among the loaded items reach viewedIds. A found ID is added even
                // when buildTrackableTeaser returns null and nothing is sent to onViewed.
                viewedIds.add(id)
                teaser?.let(onViewed)
            }
        }
    }
}
