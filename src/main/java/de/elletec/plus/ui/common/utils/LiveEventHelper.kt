/*
 * Classifies an event's start against the current time of the injected clock and builds the
 * matching EventTimeString. The date is formatted as "dd.MM.yyyy", the time as "HH:mm", and a
 * BroadcastState is derived from start and end. Callers can pass ZonedDateTimes directly, kotlinx
 * Instants that are converted into the clock's zone, or an optional display start that
 * pickStartTime weighs against the real start. The text methods hand the result to formatEventTime
 * with short weekday names. Every "now" in this class comes from the clock, so a fixed Clock fixes
 * every result.
 */
package de.elletec.plus.ui.common.utils
import javax.inject.Inject
import android.content.Context
import de.elletec.plus.ui.common.utils.EventTimeString.OtherTimeEvent
import de.elletec.plus.ui.common.utils.EventTimeString.SameWeekEvent
import de.elletec.plus.ui.common.utils.EventTimeString.TodayEvent
import de.elletec.plus.ui.common.utils.EventTimeString.TomorrowEvent
import de.elletec.plus.ui.common.utils.EventTimeString.YesterdayEvent
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant
import java.time.Clock
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class LiveEventHelper @Inject constructor(
    private val clock: Clock
) {
    /**
     * Formatters are immutable and reused for every call.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    fun pickStartTime(
        startTime: ZonedDateTime,
        displayStartTime: ZonedDateTime?
    ): ZonedDateTime {
        // if displayStartTime exists and is not earlier than the real start time, prefer it
        return if (displayStartTime != null && displayStartTime >= startTime) {
            // Equal times also pick the display time. With start 20:00, a display start of 20:15
            // wins, while 19:50 falls back to 20:00.
            displayStartTime
        } else {
            startTime
        }
    }

    fun createEventTimeString(
        startTime: ZonedDateTime,
        endTime: ZonedDateTime
    ): EventTimeString {
        // now is read once, so all day checks compare against the same instant. The broadcast
        // state reads the clock on its own.
        val now = ZonedDateTime.now(clock)

        // Order matters, since yesterday and tomorrow can also lie in the same week. On a
        // Wednesday, a Thursday 10:00 start becomes TomorrowEvent rather than SameWeekEvent. On a
        // Monday, Sunday's event is still YesterdayEvent.
        return when {
            isYesterday(startTime, now) -> {
                YesterdayEvent(
                    time = startTime.format(timeFormatter),
                    broadcastState = BroadcastState.stateAtZoned(
                        clock = clock,
                        start = startTime,
                        end = endTime
                    )
                )
            }

            isTomorrow(startTime, now) -> {
                TomorrowEvent(
                    time = startTime.format(timeFormatter),
                    broadcastState = BroadcastState.stateAtZoned(
                        clock = clock,
                        start = startTime,
                        end = endTime
                    )
                )
            }

            isToday(startTime, now) -> {
                TodayEvent(
                    time = startTime.format(timeFormatter),
                    broadcastState = BroadcastState.stateAtZoned(
                        clock = clock,
                        start = startTime,
                        end = endTime
                    )
                )
            }

            isSameWeek(startTime, now) -> {
                SameWeekEvent(
                    date = startTime.format(dateFormatter),
                    weekday = startTime.dayOfWeek,
                    time = startTime.format(timeFormatter),
                    broadcastState = BroadcastState.stateAtZoned(
                        clock = clock,
                        start = startTime,
                        end = endTime
                    )
                )
            }

            else -> {
                OtherTimeEvent(
                    date = startTime.format(dateFormatter),
                    weekday = startTime.dayOfWeek,
                    time = startTime.format(timeFormatter),
                    broadcastState = BroadcastState.stateAtZoned(
                        clock = clock,
                        start = startTime,
                        end = endTime
                    )
                )
            }
        }
    }

    fun createEventTimeStringForDisplay(
        startTime: ZonedDateTime,
        displayStartTime: ZonedDateTime?,
        endTime: ZonedDateTime
    ): EventTimeString {
        val effectiveStart = pickStartTime(startTime, displayStartTime)
        // Only the start is replaced, so the broadcast state is also computed from the effective
        // start.
        return createEventTimeString(startTime = effectiveStart, endTime = endTime)
    }

    fun createEventTimeStringFromInstants(
        startTime: Instant,
        endTime: Instant
    ): EventTimeString {
        // Convert Instants to ZonedDateTime using the clock's zone
        val startZoned = startTime.toJavaInstant()
            .atZone(clock.zone)

        // Both instants use clock.zone, so the later day comparisons happen in the clock's zone.
        val endZoned = endTime.toJavaInstant()
            .atZone(clock.zone)

        return createEventTimeString(startZoned, endZoned)
    }

    fun getEventTimeText(
        context: Context,
        startTime: ZonedDateTime,
        endTime: ZonedDateTime
    ): String {
        val eventTime = createEventTimeString(
            startTime = startTime,
            endTime = endTime
        )
        // Text built here always uses the short weekday name.
        return eventTime.formatEventTime(context, shortenWeekday = true)
    }

    /**
     * Convenience accepting optional displayStartTime
     */
    fun getEventTimeTextForDisplay(
        context: Context,
        startTime: ZonedDateTime,
        displayStartTime: ZonedDateTime?,
        endTime: ZonedDateTime
    ): String {
        val effectiveStart = pickStartTime(startTime, displayStartTime)
        return getEventTimeText(context, effectiveStart, endTime)
    }

    /**
     * The comparison is strict, so exactly at endTime this returns false.
     */
    fun isEnded(endTime: ZonedDateTime): Boolean {
        val now = java.time.Instant.now(clock)
        return now.isAfter(endTime.toInstant())
    }

    fun isLive(startTime: ZonedDateTime, endTime: ZonedDateTime): Boolean {
        val now = java.time.Instant.now(clock)
        // Both bounds are exclusive, so exactly at startTime or endTime this returns false.
        return now.isAfter(startTime.toInstant()) && now.isBefore(endTime.toInstant())
    }

    fun isSameWeek(date: ZonedDateTime, now: ZonedDateTime): Boolean {
        val currentDay = now.dayOfWeek
        // Monday has value 1. If now is Wednesday (3) 14:30, start is two days back, on Monday at
        // 00:00:00. End is four days ahead, on Sunday at 23:59:59.
        val startWeekDay = now.minusDays(currentDay.value.toLong() - 1)
            .withHour(0)
            .withMinute(0)
            .withSecond(0)
        val endWeekDay = now.plusDays(7 - currentDay.value.toLong())
            .withHour(23)
            .withMinute(59)
            .withSecond(59)

        // Both comparisons are strict, and date is compared as an instant rather than by calendar
        // fields.
        return date.isBefore(endWeekDay) && date.isAfter(startWeekDay)
    }

    fun isToday(date: ZonedDateTime, now: ZonedDateTime): Boolean {
        // Year and day-of-year are compared as each value stores them; date is not converted into
        // now's zone.
        return date.dayOfYear == now.dayOfYear && date.year == now.year
    }

    fun isTomorrow(date: ZonedDateTime, now: ZonedDateTime): Boolean {
        // plusDays rolls over the year, so when now is 31 December, only a date on 1 January of
        // the next year matches.
        val tomorrow = now.plusDays(1)
        return date.year == tomorrow.year && date.dayOfYear == tomorrow.dayOfYear
    }

    fun isYesterday(date: ZonedDateTime, now: ZonedDateTime): Boolean {
        // minusDays rolls back the year, so when now is 1 January, a date on 31 December of the
        // previous year counts as yesterday.
        val yesterday = now.minusDays(1)
        return date.year == yesterday.year && yesterday.dayOfYear == date.dayOfYear
    }
}
