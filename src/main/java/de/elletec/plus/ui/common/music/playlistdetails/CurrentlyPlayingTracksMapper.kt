/*
 * Returns copies of the playlist tracks, in the same order, with isPlaying true only where the
 * track id equals currentMediaId.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Track

internal object CurrentlyPlayingTracksMapper {
    suspend fun mapWithCurrentlyPlaying(
        currentMediaId: String,
        playlistTracks: List<Track>
    ): List<Track> {
        return playlistTracks.map { it.copy(isPlaying = it.id == currentMediaId) }
    }
}
