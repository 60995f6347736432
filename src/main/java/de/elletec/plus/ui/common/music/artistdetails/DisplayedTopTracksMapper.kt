/*
 * Turns a list of tracks into display rows. The row whose ID matches the playing track ID is
 * marked as playing and alone gets the player state; the other rows get null.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackOfflineState
import de.elletec.plus.functionality.music.entities.TrackWithOfflineState
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState

internal class DisplayedTopTracksMapper {
    // Shows up to 10 tracks when the flag is set, otherwise up to 5.
    suspend fun invoke(
        tracks: List<Track>,
        offlineOnly: Boolean?,
        playingTrackId: String?,
        playerState: MediaPlayerState,
    ): List<TrackWithOfflineState>? {
        val topTracks = tracks
        // An empty input yields null, not an empty list.
        if (topTracks.isEmpty()) return null
        // Only an explicit true takes the longer branch. False and null both keep five, so seven
        // tracks give all 7 or just the first 5.
        return if (offlineOnly == true) {
            // take returns the whole list when it has fewer than 10 items, and every row gets
            // NOT_DOWNLOADED.
            topTracks.take(n = 10).map { track ->
                TrackWithOfflineState(
                    track = track.copy(isPlaying = track.id == playingTrackId),
                    offlineState = TrackOfflineState.NOT_DOWNLOADED,
                    playerState = playerState.takeIf { track.id == playingTrackId },
                )
            }
        } else {
            topTracks.take(n = 5).map { track ->
                TrackWithOfflineState(
                    track = track.copy(isPlaying = track.id == playingTrackId),
                    offlineState = TrackOfflineState.NOT_DOWNLOADED,
                    playerState = playerState.takeIf { track.id == playingTrackId },
                )
            }
        }
    }
}
