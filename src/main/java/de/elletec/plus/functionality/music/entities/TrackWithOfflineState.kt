/*
 * A full track with its download state and, optionally, a player state, which defaults to null.
 */
package de.elletec.plus.functionality.music.entities

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState

data class TrackWithOfflineState(
    val track: Track,
    val offlineState: TrackOfflineState,
    val playerState: MediaPlayerState? = null,
)
