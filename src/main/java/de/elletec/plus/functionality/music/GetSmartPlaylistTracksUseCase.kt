/*
 * Turns a stream of pagination cursors into a stream of track-page load events for one playlist.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import javax.inject.Inject

public class GetSmartPlaylistTracksUseCase @Inject constructor(
    private val repo: MusicPlaylistRepository,
) {

    /**
     * flatMapLatest cancels the page request still running when a new cursor arrives, so if null
     * and then "abc" are emitted quickly, the null page stops emitting once "abc" arrives.
     */
    public operator fun invoke(
        playlistId: String,
        endCursorFlow: Flow<String?>,
    ): Flow<LoadEvent<PagedMusicEntity<Track>>> = endCursorFlow.flatMapLatest { endCursor ->
        repo.fetchPlaylistPage(
            playlistId = playlistId,
            endCursor = endCursor,
        )
    }
}
