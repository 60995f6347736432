/*
 * A track id paired with that track's TrackOfflineState.
 */
package de.elletec.plus.functionality.music.entities

data class TrackIdWithOfflineState(
    val id: String,
    val offlineState: TrackOfflineState,
)
