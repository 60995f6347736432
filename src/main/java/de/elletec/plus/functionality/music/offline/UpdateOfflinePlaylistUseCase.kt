/*
 * Writes an incoming playlist to the offline repository, but only when a stored playlist with the
 * same id is found there.
 */
package de.elletec.plus.functionality.music.offline

import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import de.elletec.plus.functionality.music.entities.Playlist
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

class UpdateOfflinePlaylistUseCase @Inject constructor(private val musicOfflineRepository: MusicOfflineRepository) {
    suspend fun update(playlist: Playlist) {
        // Only the first value of the data flow is read. If the flow ends empty or yields null,
        // updatePlaylist is skipped. When it runs, it receives the caller's playlist, not the
        // loaded one.
        musicOfflineRepository
            .getPlaylistById(playlist.id)
            .dataFlow()
            .firstOrNull()
            ?.let {
                musicOfflineRepository.updatePlaylist(
                    playlist
                )
            }
    }
}
