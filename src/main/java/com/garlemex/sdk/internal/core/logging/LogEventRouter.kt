package com.garlemex.sdk.internal.core.logging

import com.garlemex.core.logcenter.Log2
import com.garlemex.sdk.internal.core.events.DetailedPlaybackError
import com.garlemex.sdk.internal.core.events.LogEvent
import com.garlemex.sdk.internal.core.events.MediaPlaybackError

/**
 * Picks a mapper by event subtype, so each kind of event is turned into a Log2 by its own mapper.
 */
internal class LogEventRouter(
    private val detailedErrorMapper: (DetailedPlaybackError) -> Log2,
    private val mediaErrorMapper: (MediaPlaybackError) -> Log2,
) : (LogEvent) -> Log2 {
    override fun invoke(event: LogEvent): Log2 {
        // There is no else branch, so this compiles only while LogEvent is sealed. A new subtype
        // forces a branch here.
        return when (event) {
            is DetailedPlaybackError -> detailedErrorMapper(event)
            is MediaPlaybackError -> mediaErrorMapper(event)
        }
    }
}
