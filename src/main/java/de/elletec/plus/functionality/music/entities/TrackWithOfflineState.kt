package de.elletec.plus.functionality.music.entities

data class TrackWithOfflineState(
    val track: Track,
    val offlineState: TrackOfflineState,
)
