/*
 * Pages a fixed list of track ids into queue rows by slicing an index range and fetching that
 * slice from the repository. Keys are absolute indices into the id list, so getRefreshKey can
 * return the nearest row's index for a refresh to centre on. A failed fetch still yields a page of
 * Failure rows, which keeps the keys and positions intact.
 */
package de.elletec.plus.functionality.music.queue

import androidx.paging.PagingSource
import androidx.paging.PagingState
import de.elletec.plus.entities.common.result
import de.elletec.plus.functionality.music.abstractions.MusicQueueTrackRepository
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent

class MusicQueuePagingDataSource(
    private val scopedTrackIds: List<String>,
    private val musicQueueTrackRepository: MusicQueueTrackRepository,
    private val logger: Logger,
) : PagingSource<Int, MusicQueueItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MusicQueueItem> {
        // An empty id list ends paging at once, with no key in either direction.
        if (scopedTrackIds.isEmpty()) return LoadResult.Page(emptyList(), null, null)

        val pageSize = params.loadSize
        val startIndex: Int
        val endIndex: Int

        when (params) {
            is LoadParams.Refresh -> {
                val position = params.key
                if (position != null) {
                    // Load a page centered on the refresh position
                    val halfSize = pageSize / 2
                    // For example, key 50 with loadSize 20 gives indices 40 to 60, clamped to the
                    // list bounds.
                    startIndex = maxOf(0, position - halfSize)
                    endIndex = minOf(scopedTrackIds.lastIndex, position + halfSize)
                } else {
                    // endIndex may pass the last index here; it is clamped further down.
                    startIndex = 0
                    endIndex = pageSize - 1
                }
            }

            is LoadParams.Append -> {
                // The append key is the previous page's endIndex + 1, so the new page starts right
                // after it.
                startIndex = params.key
                endIndex = minOf(scopedTrackIds.lastIndex, params.key + pageSize)
            }

            is LoadParams.Prepend -> {
                // For example, key 39 with loadSize 20 loads indices 19 to 39, ending just before
                // the following page.
                startIndex = maxOf(0, params.key - pageSize)
                endIndex = params.key
            }
        }

        val clampedEndIndex = minOf(endIndex, scopedTrackIds.lastIndex)
        val requestedTrackIds = scopedTrackIds.subList(startIndex, clampedEndIndex + 1)
        // A null key at either edge tells paging there is nothing more to load in that direction.
        val prevKey = (startIndex - 1).takeIf { it >= 0 }
        val nextKey = (endIndex + 1).takeIf { it <= scopedTrackIds.lastIndex }

        if (requestedTrackIds.isEmpty()) {
            return LoadResult.Page(emptyList(), prevKey, nextKey)
        }

        return when (val result = musicQueueTrackRepository.fetchQueueTracks(requestedTrackIds).result()) {
            is LoadEvent.Success -> {
                val queueTracks = result.data
                // Each track gets startIndex plus its position in the returned list, so rows are
                // matched to ids by order.
                val items = queueTracks.mapIndexed { offset, track ->
                    MusicQueueItem.Loaded(
                        index = startIndex + offset,
                        track = track,
                    )
                }
                LoadResult.Page(
                    data = items,
                    prevKey = prevKey,
                    nextKey = nextKey,
                )
            }

            is LoadEvent.Error -> {
                val t = result.error
                logger.e(
                    msg = "pagination data source failed for trackIds $requestedTrackIds: $t)",
                )
                // Each requested id becomes a Failure at its own absolute index, so the rows keep
                // their places.
                val failures = requestedTrackIds.mapIndexed { offset, trackId ->
                    MusicQueueItem.Failure(
                        index = startIndex + offset,
                        trackId = trackId,
                    )
                }
                LoadResult.Page(
                    data = failures,
                    prevKey = prevKey,
                    nextKey = nextKey,
                )
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MusicQueueItem>): Int? {
        if (scopedTrackIds.isEmpty()) return null
        val anchorPosition = state.anchorPosition ?: return null
        val closestItem = state.closestItemToPosition(anchorPosition) ?: return null
        // The cap keeps a refresh key from pointing past the end of the list.
        return minOf(closestItem.getIndex(), scopedTrackIds.lastIndex)
    }
}
