/*
 * Removes a list of tracks from a playlist by unpacking the params object into the repository
 * call, returning whatever the repository returns.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.RemoveFromPlaylistParams
import javax.inject.Inject

class RemoveTracksFromPlaylistUseCase @Inject constructor(
    private val repo: MusicPlaylistRepository,
) {
    fun removeTracks(params: RemoveFromPlaylistParams) =
        repo.removeTracksFromPlaylist(params.trackIdList, params.playListId)
}
