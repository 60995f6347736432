/*
 * Deletes the playlist with the given id by delegating directly to the playlist repository.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import javax.inject.Inject

class DeletePlaylistUseCase @Inject constructor(
    private val repo: MusicPlaylistRepository
) {
    fun deletePlaylist(playlistId: String) =
        repo.deletePlaylist(playlistId)
}
