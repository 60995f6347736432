package de.elletec.plus.functionality.music

import de.elletec.plus.entities.common.dataOrNull
import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

public class GetOwnedPlaylistsBatchUseCase @Inject constructor(
    private val repo: MusicPlaylistRepository,
) {

    private companion object {
        /**
         * Same value as UNGROUPED_PAGE_SIZE in GetOwnedPlaylistsUseCase.
         */
        const val UNGROUPED_BATCH_SIZE = 11
    }

    /**
     * Fetch the first page of the user's owned playlists and emit its playlists.
     */
    public operator fun invoke(): Flow<LoadEvent<List<Playlist>>> = flow {
        // Emit loading first.
        emit(LoadEvent.Loading)

        // Fetch the first page and emit its playlists, or a successful empty list if no data
        // arrives.
        val pageEntity: PagedMusicEntity<Playlist>? = repo
            .fetchPlaylistsPage(
                endCursor = "",
                pageBatchSize = UNGROUPED_BATCH_SIZE,
            )
            .dataOrNull()
        // The flow emits Loading and then exactly one Success. A failed or empty fetch becomes an
        // empty list, not an error event.
        if (pageEntity != null) {
            emit(LoadEvent.Success(data = pageEntity.data))
        } else {
            emit(LoadEvent.Success(data = emptyList()))
        }
    }
}
