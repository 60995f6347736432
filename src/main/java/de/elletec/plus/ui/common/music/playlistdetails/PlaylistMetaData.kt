/*
 * Derives a playlist's remaining track count and duration by subtracting the removed tracks from
 * the stored totals.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Track

data class PlaylistMetaData(
    val playlistTrackCount: Int,
    val playlistDuration: Int,
    val removedTracks: List<Track>,
) {
    fun remainingTrackCount(): Int = playlistTrackCount - removedTracks.size
    fun remainingDuration(): Int {
        // For example, a duration of 600 with removed tracks of 120 and 80 leaves 400.
        val playlistRemovedTracksDuration = removedTracks.sumOf { it.duration }
        return playlistDuration - playlistRemovedTracksDuration
    }
}
