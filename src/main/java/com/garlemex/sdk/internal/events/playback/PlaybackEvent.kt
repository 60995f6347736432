package com.garlemex.sdk.internal.events.playback

/**
 * A playback metric to log: which counter ([TrackData.TrackItem]) in which schema version.
 */
sealed class PlaybackEvent {

    data class ProtocolInfo(
        val trackItem: TrackData.TrackItem,
        val version: ProtocolVersion,
    ) : PlaybackEvent() {

        enum class ProtocolVersion {
            VERSION_1_0_0,
            VERSION_1_0_1,
        }
    }
}
