/*
 * Wraps a PlaybackAttempt as a PlaybackEventImpl, translating its reason through the injected
 * reason mapper.
 */
package com.garlemex.sdk.internal.c.mapping2

import com.garlemex.sdk.internal.player.events.AttemptEvent
import com.garlemex.sdk.internal.player.events.AttemptEvent.PlaybackEventImpl
import com.garlemex.sdk.internal.player.events.AttemptEvent.PlaybackEventReason
import com.garlemex.sdk.internal.events.playback.PlaybackEvent.ProtocolInfo.ProtocolVersion
import com.garlemex.sdk.internal.c.playback.PlaybackAttempt
import com.garlemex.sdk.internal.c.playback.PlaybackReason

/**
 * Converts playback attempts into attempt events.
 */
internal class PlaybackAttemptMapper(
    private val mapper: (PlaybackReason) -> PlaybackEventReason = PlaybackReasonMapper(),
) : (PlaybackAttempt) -> AttemptEvent {
    /**
     * A null reason stays null and the mapper is not called; every event carries protocol version
     * VERSION_1_0_1 whatever the reason.
     */
    override fun invoke(request: PlaybackAttempt): AttemptEvent =
        PlaybackEventImpl(
            request.reason?.let { mapper(it) },
            protocolVersion = ProtocolVersion.VERSION_1_0_1,
        )
}
