package de.elletec.plus.ui.common.utils

import java.time.DayOfWeek

/**
 * The formatted time of an event together with its [BroadcastState].
 *
 * @property broadcastState the state of the event
 * @property time the formatted time of the event
 *
 */
sealed class EventTimeString(
    /** Formatted time string */
    open val time: String,
    /** State of the event. Either upcoming, live or ended */
    open val broadcastState: BroadcastState
) {

    /** Event happens on a different day or week */
    data class OtherTimeEvent(
        val date: String,
        val weekday: DayOfWeek,
        override val time: String,
        override val broadcastState: BroadcastState
    ) : EventTimeString(time, broadcastState)

    /** Event happens in the same week but on a different day */
    data class SameWeekEvent(
        val date: String,
        val weekday: DayOfWeek,
        override val time: String,
        override val broadcastState: BroadcastState
    ) : EventTimeString(time, broadcastState)

    /** Event happens today */
    data class TodayEvent(
        override val time: String,
        override val broadcastState: BroadcastState
    ) : EventTimeString(time, broadcastState)

    /** Event happens tomorrow */
    data class TomorrowEvent(
        override val time: String,
        override val broadcastState: BroadcastState
    ) : EventTimeString(time, broadcastState)

    /** Event happened yesterday */
    data class YesterdayEvent(
        override val time: String,
        override val broadcastState: BroadcastState
    ) : EventTimeString(time, broadcastState)
}
