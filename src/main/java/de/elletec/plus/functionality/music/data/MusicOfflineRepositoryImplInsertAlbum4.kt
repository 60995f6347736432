/*
 * Stores an album's normalized track ids under the album id, saves the album, then hands the raw
 * id list to removeTracks, in that order.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.TrackIds

internal suspend fun insertAlbumTracks(
    trackIds: List<*>,
    repository: MusicOfflineRepositoryImpl,
    album: Album
) {
    val processedIds = TrackIds.fromList(trackIds).map { it.id }
    repository.trackIdsByAlbum[album.id] = processedIds
    repository.saveAlbum(album)
    repository.removeTracks(trackIds)
}
