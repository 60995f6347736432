package com.garlemex.sdk.internal.player.events

import com.garlemex.sdk.internal.events.playback.PlaybackEvent.ProtocolInfo.ProtocolVersion

/**
 * One playback attempt of the player and why it was made.
 */
sealed class AttemptEvent {

    data class PlaybackEventImpl(
        val reason: PlaybackEventReason?,
        val protocolVersion: ProtocolVersion,
    ) : AttemptEvent()

    /**
     * [action] is the tag value the attempt metric carries.
     */
    enum class PlaybackEventReason(val action: String) {
        PLAY("play"),
        SKIP_TO_NEXT("skip_to_next"),
        SKIP_TO_PREVIOUS("skip_to_previous"),
        SKIP_TO_POSITION("skip_to_position"),
        NATURAL_END("natural_end"),
    }
}
