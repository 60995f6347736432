/*
 * Appends tracks to a playlist by unpacking the playlist id and track ids from the params object
 * and handing them to the playlist repository.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.AddToPlaylistParams
import javax.inject.Inject

class AppendTracksToPlaylistUseCase @Inject constructor(
    private val repo: MusicPlaylistRepository
) {
    fun appendTracks(params: AddToPlaylistParams) =
        repo.addTracksToPlaylist(
            playlistId = params.playlistId,
            trackIds = params.trackIds
        )
}
