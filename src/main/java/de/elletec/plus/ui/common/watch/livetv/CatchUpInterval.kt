/*
 * Identifies a catch-up section by a calendar date plus one of five fixed parts of the day, and
 * maps a LocalDateTime to the section that contains it. Equality and hashing use both the date and
 * the part of the day; the parts are singleton objects, so they compare by identity.
 */
package de.elletec.plus.ui.common.watch.livetv

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

class CatchUpInterval(
    val startDate: LocalDate,
    val timeOfTheDay: TimeOfTheDay,
) {
    sealed class TimeOfTheDay(val index: Int, val startTime: LocalTime, val endTime: LocalTime, val stringRes: Int) {
        object Night : TimeOfTheDay(0, LocalTime.parse("00:00"), LocalTime.parse("06:00"), stringRes = R.string.live_tv_catch_up_section_night_format)
        object Morning : TimeOfTheDay(1, LocalTime.parse("06:00"), LocalTime.parse("12:00"), stringRes = R.string.live_tv_catch_up_section_morning_format)
        object Midday : TimeOfTheDay(2, LocalTime.parse("12:00"), LocalTime.parse("15:00"), stringRes = R.string.live_tv_catch_up_section_midday_format)
        object Afternoon : TimeOfTheDay(3, LocalTime.parse("15:00"), LocalTime.parse("20:00"), stringRes = R.string.live_tv_catch_up_section_afternoon_format)
        /**
         * Evening ends at 00:00, earlier than its own start, so its endTime stands for midnight at
         * the close of the day, not a time after startTime.
         */
        object Evening : TimeOfTheDay(4, LocalTime.parse("20:00"), LocalTime.parse("00:00"), stringRes = R.string.live_tv_catch_up_section_evening_format)

        companion object {
            val values: List<TimeOfTheDay> by lazy { listOf(Night, Morning, Midday, Afternoon, Evening) }

            fun fromTime(time: LocalTime): TimeOfTheDay {
                // Start times are checked from latest to earliest, so the first match is the part
                // that began at or before the time: 14:30 fails Evening (20:00) and Afternoon
                // (15:00) and yields Midday. End times are never consulted.
                return when {
                    time >= Evening.startTime -> Evening
                    time >= Afternoon.startTime -> Afternoon
                    time >= Midday.startTime -> Midday
                    time >= Morning.startTime -> Morning
                    else -> Night
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatchUpInterval) return false

        if (startDate != other.startDate) return false
        if (timeOfTheDay != other.timeOfTheDay) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startDate.hashCode()
        result = 31 * result + timeOfTheDay.hashCode()
        return result
    }

    override fun toString(): String = "CatchUpInterval(startDate=$startDate, timeOfTheDay=$timeOfTheDay)"

    companion object {
        fun fromDateTime(dateTime: LocalDateTime) =
            CatchUpInterval(
                startDate = dateTime.date,
                timeOfTheDay = TimeOfTheDay.fromTime(dateTime.time),
            )
    }
}
