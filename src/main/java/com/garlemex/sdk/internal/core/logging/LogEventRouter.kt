package com.garlemex.sdk.internal.core.logging

import com.garlemex.core.logcenter.Log
import com.garlemex.sdk.internal.logging.events.DetailedPlaybackError
import com.garlemex.sdk.internal.logging.events.LogEvent
import com.garlemex.sdk.internal.logging.events.MediaPlaybackError

/**
 * Picks a mapper by event subtype, so each kind of event is turned into a Log by its own mapper.
 */
internal class LogEventRouter(
    private val detailedErrorMapper: (DetailedPlaybackError) -> Log,
    private val mediaErrorMapper: (MediaPlaybackError) -> Log,
) : (LogEvent) -> Log {
    override fun invoke(event: LogEvent): Log {
        // There is no else branch, so this compiles only while LogEvent is sealed. A new subtype
        // forces a branch here.
        return when (event) {
            is DetailedPlaybackError -> detailedErrorMapper(event)
            is MediaPlaybackError -> mediaErrorMapper(event)
        }
    }
}
