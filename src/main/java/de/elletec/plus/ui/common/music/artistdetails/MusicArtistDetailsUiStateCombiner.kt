/*
 * Builds the artist details UI event from the refresh flag, artist, top-track toggle, tracks and
 * error state, passing everything through except each track's playing flag.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackWithOfflineState
import de.elletec.plus.functionality.music.entities.isPlayable
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.ui.common.music.common.MusicErrorState

// A track is shown as playing only if it is playable and the player is currently playing.
internal class MusicArtistDetailsUiStateCombiner {

    /**
     * A null tracksWithState gives null tracks, not an empty list; otherwise track order and count
     * are kept.
     */
    fun create(
        isRefreshing: Boolean,
        artist: Artist?,
        showAllTopTracks: Boolean?,
        tracksWithState: List<TrackWithOfflineState>?,
        errorState: MusicErrorState,
    ) = MusicArtistDetailsUiStateEvent(
        isRefreshing = isRefreshing,
        artist = artist,
        showAllTopTracks = showAllTopTracks,
        tracks = tracksWithState?.map {
            val track = it.track
            // copy changes only isPlaying, so a stale playing flag on the source track is always
            // recomputed.
            track.copy(
                isPlaying = track.isPlayable() && it.playerState == MediaPlayerState.PLAYING,
            )
        },
        errorState = errorState,
    )
}
