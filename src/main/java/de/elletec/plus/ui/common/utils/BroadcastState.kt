package de.elletec.plus.ui.common.utils

import java.time.Clock
import java.time.ZonedDateTime
import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant

enum class BroadcastState {
    UPCOMING, LIVE, ENDED;

    /**
     * Zoned times are compared as instants, so differing zones on start and end do not change the
     * result.
     */
    companion object {
        /** Resolves the state of a broadcast from the current instant and its start and end */
        private fun resolveState(
            now: Instant,
            start: Instant,
            end: Instant
        ): BroadcastState = when {
            now < start -> UPCOMING
            // Both bounds count as live, so now equal to end is still LIVE. If end is before start
            // the range is empty and any now from start on is ENDED.
            now in start..end -> LIVE
            else -> ENDED
        }

        /** Variant for java.time values, defaulting to the UTC system clock */
        fun stateAtZoned(
            clock: Clock = Clock.systemUTC(),
            start: ZonedDateTime,
            end: ZonedDateTime
        ): BroadcastState = resolveState(
            clock.instant().toKotlinInstant(),
            start.toInstant().toKotlinInstant(),
            end.toInstant().toKotlinInstant()
        )

        /** Variant for kotlinx.datetime values, defaulting to kotlinx.datetime.Clock.System */
        fun stateAtInstant(
            clock: kotlinx.datetime.Clock = kotlinx.datetime.Clock.System,
            start: kotlinx.datetime.Instant,
            end: kotlinx.datetime.Instant
        ): BroadcastState = resolveState(
            clock.now(), // already kotlinx.datetime.Instant
            start,
            end
        )
    }
}
