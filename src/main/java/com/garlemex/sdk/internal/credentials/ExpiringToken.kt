package com.garlemex.sdk.internal.credentials

import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.playback.contracts.MediaQueue
import com.garlemex.sdk.internal.playback.contracts.MediaSource2
import com.garlemex.sdk.internal.playback.media.Track2
import java.util.concurrent.TimeUnit

/**
 * @param credentials Source returned as is.
 * @param clock Clock to compute the time.
 */
internal class ExpiringToken(
    private val credentials: MediaSource2,
    private val clock: Clock2
) : MediaQueue {

    /**
     * Returns the constructor's source itself on every call. The seconds value below truncates, so
     * 1999 ms reads as 1.
     */
    override fun getSource(): MediaSource2 = credentials

    // Current clock time, converted from milliseconds to seconds.
    override fun getDurationMs(): Long = TimeUnit.MILLISECONDS.toSeconds(clock.now())

    // Always empty.
    override fun getItems(): List<Track2> = emptyList()
}
