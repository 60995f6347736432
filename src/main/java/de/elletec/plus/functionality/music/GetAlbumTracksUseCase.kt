/*
 * Turns a stream of end cursors for one album into a stream of album pages from the repository.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicAlbumRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import javax.inject.Inject

class GetAlbumTracksUseCase @Inject constructor(
    private val repository: MusicAlbumRepository
) {

    /**
     * With flatMapLatest, each new cursor cancels the page request for the previous cursor, so
     * only the newest request keeps emitting.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun invoke(albumId: String, endCursor: Flow<String?>) = endCursor.flatMapLatest { endCursorValue ->
        repository.fetchAlbumPage(albumId, endCursorValue)
    }
}
