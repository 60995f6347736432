/*
 * Models one play-log entry as an internal sealed hierarchy with two variants whose fields are the
 * same except for the stream context: PlayLog100 embeds StreamContext100 and PlayLog110 embeds
 * StreamContext110.
 */
package com.garlemex.sdk.internal.playlog2

import com.garlemex.sdk.internal.linkeddevice.LinkedDevice
import com.garlemex.sdk.internal.media2.Media2
import com.garlemex.sdk.internal.analytics.player.PlayerState2

internal sealed class PlayLog {

    enum class ListenType {
        SMART_RADIO,
        MUSIC_ON_DEMAND,
    }

    /**
     * Timestamps and durations are plain Long counts of seconds, and the last five fields are
     * nullable, so they may be absent.
     */
    data class PlayLog100(
        val createdAtInSeconds: Long,
        val streamContext: StreamContext.StreamContext100,
        val media: Media2.Media100,
        val isRestricted: Boolean,
        val isSynchronized: Boolean,
        val listeningDurationInSeconds: Long,
        val listenType: ListenType,
        val linkedDevices: List<LinkedDevice.LinkedDevice100>?,
        val player: PlayerState2.Player100?,
        val linkedIncident: String?,
        val streamId: String?,
        val streamSessionId: String?,
    ) : PlayLog()


    /**
     * Differs from PlayLog100 only in the type of streamContext, so code that builds either
     * variant must supply the matching StreamContext subtype.
     */
    data class PlayLog110(
        val createdAtInSeconds: Long,
        val streamContext: StreamContext.StreamContext110,
        val media: Media2.Media100,
        val isRestricted: Boolean,
        val isSynchronized: Boolean,
        val listeningDurationInSeconds: Long,
        val listenType: ListenType,
        val linkedDevices: List<LinkedDevice.LinkedDevice100>?,
        val player: PlayerState2.Player100?,
        val linkedIncident: String?,
        val streamId: String?,
        val streamSessionId: String?,
    ) : PlayLog()
}
