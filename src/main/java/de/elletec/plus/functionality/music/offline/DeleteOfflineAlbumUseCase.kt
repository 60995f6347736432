package de.elletec.plus.functionality.music.offline

import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import de.elletec.plus.functionality.music.entities.Album
import javax.inject.Inject

/**
 * Removes an offline album, then its tracks (the album is gone first, so tracks it alone held are
 * no longer referenced).
 */
class DeleteOfflineAlbumUseCase @Inject constructor(
    private val offlineRepository: MusicOfflineRepository
) {
    suspend operator fun invoke(album: Album) {
        offlineRepository.deleteAlbum(album.id)
        offlineRepository.safelyDeleteTracks(album.tracks.map { it.id })
    }
}
