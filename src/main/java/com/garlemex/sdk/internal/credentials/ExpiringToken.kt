package com.garlemex.sdk.internal.credentials

import com.garlemex.sdk.internal.common.time.Clock
import com.garlemex.sdk.internal.playback.contracts.MediaQueue
import com.garlemex.sdk.internal.playback.contracts.MediaSource
import java.util.concurrent.TimeUnit

/**
 * @param credentials Source returned as is.
 * @param clock Clock to compute the time.
 */
internal class ExpiringToken(
    private val credentials: MediaSource,
    private val clock: Clock
) : MediaQueue {

    /**
     * Returns the constructor's source itself on every call. The seconds value below truncates, so
     * 1999 ms reads as 1.
     */
    override fun getSource(): MediaSource = credentials

    // Current clock time, converted from milliseconds to seconds.
    override fun getDurationMs(): Long = TimeUnit.MILLISECONDS.toSeconds(clock.nowMillis())

    // Always empty.
    override fun getItems(): List<Any> = emptyList()
}
