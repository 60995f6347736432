/*
 * Turns a catch-up interval into a localized time-range label for display.
 */
package de.elletec.plus.ui.common.watch.livetv

import android.content.Context

import de.elletec.plus.interactor.common.utils.DateTimeUtils

import kotlinx.datetime.toJavaLocalTime

data class CatchUpSectionHeader(
    val interval: CatchUpInterval,
) {
    fun formatTimeRange(context: Context): String {
        with(DateTimeUtils) {
            val start = formatTime(interval.timeOfTheDay.startTime.toJavaLocalTime())
            val end = formatTime(interval.timeOfTheDay.endTime.toJavaLocalTime())
            // The interval's string resource must accept two format arguments: the formatted start
            // time first, then the end time.
            return context.getString(interval.timeOfTheDay.stringRes, start, end)
        }
    }
}
