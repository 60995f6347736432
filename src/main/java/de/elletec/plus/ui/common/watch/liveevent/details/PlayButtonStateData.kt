/*
 * Checks a live event's stream window before the play button state is worked out. Only a complete,
 * ordered window yields Valid, which carries the toggle and derives broadcast state from its
 * times.
 */
package de.elletec.plus.ui.common.watch.liveevent.details

import de.elletec.plus.ui.common.utils.BroadcastState
import java.time.ZonedDateTime

sealed class PlayButtonStateData {
    companion object {
        fun create(
            streamStart: ZonedDateTime?,
            streamEnd: ZonedDateTime?,
            playButtonAlwaysEnabled: Boolean
        ): PlayButtonStateData {
            // Both ends must be present and start must not be after end. 20:00 to 22:00 or 20:00
            // to 20:00 give Valid; 22:00 to 20:00 or a missing end gives Invalid.
            return if (streamStart != null && streamEnd != null && streamStart <= streamEnd) {
                Valid(streamStart, streamEnd, playButtonAlwaysEnabled)
            } else {
                Invalid
            }
        }
    }

    object Invalid : PlayButtonStateData()

    data class Valid(
        val streamStart: ZonedDateTime,
        val streamEnd: ZonedDateTime,
        val playButtonAlwaysEnabled: Boolean
    ) : PlayButtonStateData() {
        // True while the current time is more than one hour before the stream start.
        fun isPlayableSoon(): Boolean =
            ZonedDateTime.now() < streamStart.minusHours(1)

        /**
         * A getter, so the state is computed again on every read instead of being fixed when the
         * object is created.
         */
        val broadcastState: BroadcastState
            get() = BroadcastState.stateAtZoned(
                start = streamStart,
                end = streamEnd
            )
    }
}
