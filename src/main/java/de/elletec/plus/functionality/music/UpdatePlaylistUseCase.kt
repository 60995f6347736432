package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Use case for renaming a playlist.
 */
class UpdatePlaylistUseCase @Inject constructor(
    private val repo: MusicPlaylistRepository,
) {
    /**
     * Renames a playlist.
     *
     * @param params The parameters for the operation.
     * - **title** The new title of the playlist.
     * - **playlistId** The ID of the playlist.
     */
    fun updatePlaylist(params: Pair<String, String>): Flow<LoadEvent<Playlist?>> {
        // Pair order is title, then playlist ID. Both are Strings, so a swapped pair still
        // compiles.
        return repo.renamePlaylist(params.first, params.second)
    }
}
