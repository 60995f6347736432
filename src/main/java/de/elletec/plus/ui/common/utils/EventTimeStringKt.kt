/*
 * Turns an EventTimeString variant into display text: getEventTimeResId picks a string resource
 * from the variant and its broadcast state, and formatEventTime fills it with that variant's
 * arguments. The two must stay in step, because each resource's placeholders have to match the
 * arguments passed for that variant and state. Weekday names come from DateTimeUtils, short or
 * long depending on shortenWeekday.
 */
package de.elletec.plus.ui.common.utils

import android.content.Context
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.R
import de.elletec.plus.ui.common.utils.EventTimeString.OtherTimeEvent
import de.elletec.plus.ui.common.utils.EventTimeString.SameWeekEvent
import de.elletec.plus.ui.common.utils.EventTimeString.TodayEvent
import de.elletec.plus.ui.common.utils.EventTimeString.TomorrowEvent
import de.elletec.plus.ui.common.utils.EventTimeString.YesterdayEvent

fun EventTimeString.formatEventTime(context: Context, shortenWeekday: Boolean): String {
    // Today, yesterday and tomorrow events pass only the time, so their resources must take a
    // single argument whatever the state.
    return when (this) {
        is OtherTimeEvent -> {
            val weekdayName = if (shortenWeekday) with(DateTimeUtils) { weekday.formatShortWeekday() } else with(DateTimeUtils) { weekday.formatWeekday() }
            // OtherTimeEvent passes weekday, date and time in every broadcast state.
            context.getString(getEventTimeResId(), weekdayName, date, time)
        }

        is SameWeekEvent -> {
            val weekdayName = if (shortenWeekday) with(DateTimeUtils) { weekday.formatShortWeekday() } else with(DateTimeUtils) { weekday.formatWeekday() }
            when (broadcastState) {
                // An upcoming event this week omits the date, so it gets the weekday and e.g.
                // "20:15". A live or ended one also gets the date, like OtherTimeEvent.
                BroadcastState.UPCOMING -> context.getString(getEventTimeResId(), weekdayName, time)
                BroadcastState.LIVE,
                BroadcastState.ENDED -> context.getString(
                    getEventTimeResId(), weekdayName, date, time
                )
            }
        }

        is TodayEvent,
        is YesterdayEvent,
        is TomorrowEvent -> context.getString(getEventTimeResId(), time)
    }
}

/**
 * YesterdayEvent only separates LIVE from all other states, and TomorrowEvent ignores the state
 * entirely.
 */
fun EventTimeString.getEventTimeResId(): Int {
    return when (this) {
        is OtherTimeEvent -> when (broadcastState) {
            BroadcastState.UPCOMING -> R.string.live_event_stream_start_other
            // Live events from this week or from earlier share the same string, which is filled
            // with weekday, date and time.
            BroadcastState.LIVE -> R.string.live_event_stream_live_since_long_ago
            BroadcastState.ENDED -> R.string.live_event_stream_end_other
        }

        is SameWeekEvent -> when (broadcastState) {
            BroadcastState.UPCOMING -> R.string.live_event_stream_start_this_week
            BroadcastState.LIVE -> R.string.live_event_stream_live_since_long_ago
            BroadcastState.ENDED -> R.string.live_event_stream_end_this_week
        }

        is TodayEvent -> when (broadcastState) {
            BroadcastState.UPCOMING -> R.string.live_event_stream_start_today
            BroadcastState.LIVE -> R.string.live_event_stream_live_since_today
            BroadcastState.ENDED -> R.string.live_event_stream_end_today
        }

        is YesterdayEvent -> when (broadcastState) {
            BroadcastState.LIVE -> R.string.live_event_stream_live_since_yesterday
            else -> R.string.live_event_stream_yesterday
        }

        is TomorrowEvent -> R.string.live_event_stream_start_tomorrow
    }
}
