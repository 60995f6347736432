package de.elletec.plus.functionality.music.offline

import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import javax.inject.Inject

/**
 * Written from its factory and caller (MusicAlbumDetailsViewModel): the downloaded copy of an album.
 */
class GetOfflineAlbumByIdUseCase @Inject constructor(
    private val offlineRepository: MusicOfflineRepository
) {
    operator fun invoke(albumId: String) = offlineRepository.getAlbumById(albumId)
}
