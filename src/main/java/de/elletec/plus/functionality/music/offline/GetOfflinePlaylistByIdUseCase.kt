package de.elletec.plus.functionality.music.offline

import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import javax.inject.Inject

/**
 * Written from its factory and callers (GetMusicPlayerToolbarTitleUseCase, MusicPlaylistDetailsViewModel): the
 * downloaded copy of a playlist.
 */
class GetOfflinePlaylistByIdUseCase @Inject constructor(
    private val offlineRepository: MusicOfflineRepository
) {
    operator fun invoke(playlistId: String) = offlineRepository.getPlaylistById(playlistId)
}
