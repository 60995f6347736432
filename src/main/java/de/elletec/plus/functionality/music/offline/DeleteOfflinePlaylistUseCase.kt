package de.elletec.plus.functionality.music.offline

import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import de.elletec.plus.functionality.music.entities.Playlist
import javax.inject.Inject

/**
 * Removes an offline playlist, then its tracks.
 */
class DeleteOfflinePlaylistUseCase @Inject constructor(
    private val offlineRepository: MusicOfflineRepository
) {
    suspend operator fun invoke(playlist: Playlist) {
        offlineRepository.deletePlaylist(playlist.id)
        offlineRepository.safelyDeleteTracks(playlist.tracks.map { it.id })
    }
}
