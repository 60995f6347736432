/*
 * Attaches the player state only to the track whose id equals the query, and sets a null
 * mediaState on every other track.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.TrackWithOfflineState
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState

internal suspend fun List<TrackWithOfflineState>.withMediaState(
    mediaState: MediaPlayerState,
    query: String,
) = map {
    val state = if (it.track.id == query) mediaState else null
    it.copy(mediaState = state)
}
