/*
 * Holds one selectable catch-up date and whether it is highlighted, and turns the date into a
 * label: the today or yesterday string for those two days, judged against DateTimeUtils.today(),
 * otherwise the weekday formatted by DateTimeUtils. Equality and hashing use both fields, so one
 * date with a different highlight is a different item.
 */
package de.elletec.plus.ui.common.watch.livetv

import android.content.res.Resources
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus

class CatchUpDateSelectionItem(val date: LocalDate, val isHighlighted: Boolean) {
    /**
     * Recomputed on every read; nothing is cached.
     */
    val formattedDate: String
        get() = DateTimeUtils.formatDayMonth(date)

    fun displayLabel(resources: Resources): String =
        with(DateTimeUtils) {
            val today = today()
            when {
                date == today -> resources.getString(R.string.live_tv_catch_up_today)
                date == today.minus(1, DateTimeUnit.DAY) -> resources.getString(R.string.live_tv_catch_up_yesterday)
                else -> date.dayOfWeek.formatWeekday()
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatchUpDateSelectionItem) return false

        if (date != other.date) return false
        if (isHighlighted != other.isHighlighted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + isHighlighted.hashCode()
        return result
    }

    override fun toString(): String = "CatchUpDateSelectionItem(date=$date, isHighlighted=$isHighlighted)"
}
