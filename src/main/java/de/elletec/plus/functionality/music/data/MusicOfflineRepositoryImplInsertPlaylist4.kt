/*
 * Stores a playlist's track ids, normalized through TrackIds.fromList, under the playlist id,
 * saves the playlist, then passes the unnormalized list to removeTracks.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.TrackIds

internal suspend fun insertPlaylistTracks(
    trackIds: List<*>,
    repository: MusicOfflineRepositoryImpl,
    playlist: Playlist
) {
    val processedIds = TrackIds.fromList(trackIds).map { it.id }
    repository.trackIdsByPlaylist[playlist.id] = processedIds
    repository.savePlaylist(playlist)
    repository.removeTracks(trackIds)
}
