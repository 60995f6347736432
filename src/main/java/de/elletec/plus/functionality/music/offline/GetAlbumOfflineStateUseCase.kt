package de.elletec.plus.functionality.music.offline

import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import de.elletec.plus.functionality.music.entities.Album
import javax.inject.Inject

/**
 * Written from its caller (FavoritesMusicLibraryViewModel): exposes the repository's stream of the overall offline state of an album's tracks.
 */
class GetAlbumOfflineStateUseCase @Inject constructor(
    private val offlineRepository: MusicOfflineRepository
) {
    fun getAlbumOfflineState(album: Album) = offlineRepository.getAlbumOfflineState(album)
}
