/*
 * Creates a playlist with the given title by passing it straight to the playlist repository.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import javax.inject.Inject

class AddPlaylistUseCase @Inject constructor(
    private val repo: MusicPlaylistRepository
) {
    fun createPlaylist(playlistTitle: String) =
        repo.createPlaylist(playlistTitle)
}
