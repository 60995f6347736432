package de.elletec.plus.functionality.music.offline

import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import de.elletec.plus.functionality.music.entities.Playlist
import javax.inject.Inject

/**
 * Written from its caller (FavoritesMusicLibraryViewModel): exposes the repository's stream of the overall offline state of a playlist's tracks.
 */
class GetPlaylistOfflineStateUseCase @Inject constructor(
    private val offlineRepository: MusicOfflineRepository
) {
    fun getPlaylistOfflineState(playlist: Playlist) = offlineRepository.getPlaylistOfflineState(playlist)
}
