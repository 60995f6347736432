package de.elletec.plus.functionality.music.utils

import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Written from its callers (GetOwnedPlaylistsUseCase, GetAlbumsByArtistUseCase): fetches page after page through
 * [fetchPageFlow], starting with a null cursor and following endCursor while hasNextPage, and emits all items as one
 * list. The first error ends the flow.
 */
class PaginatedFlowCreator @Inject constructor() {

    fun <T> create(fetchPageFlow: (String?) -> Flow<LoadEvent<PagedMusicEntity<T>>>): Flow<LoadEvent<List<T>>> = flow {
        emit(LoadEvent.Loading)
        val items = mutableListOf<T>()
        var endCursor: String? = null
        while (true) {
            when (val page = fetchPageFlow(endCursor).first { it is LoadEvent.Result }) {
                is LoadEvent.Error -> {
                    emit(page)
                    return@flow
                }
                is LoadEvent.Success -> {
                    items += page.data.data
                    if (!page.data.hasNextPage || page.data.endCursor == null) break
                    endCursor = page.data.endCursor
                }
                else -> Unit
            }
        }
        emit(LoadEvent.Success(items.toList()))
    }
}
