/*
 * Turns an optional end date into a localized label for the days remaining. It picks one of four
 * strings: today, one day, a few days with the count, or many days.
 */
package de.elletec.plus.ui.mobile.magazine.common.extension

import android.content.Context
import android.text.format.DateUtils
import de.elletec.plus.ui.mobile.magazine.R
import java.util.Date

public fun Date?.formatLimitedLabel(context: Context): String {
    val currentDate = Date().time
    val end = this?.time ?: Long.MAX_VALUE

    // The added day makes the division round up, and integer division drops the rest. Ten hours
    // ahead gives (10h+24h)/24h = 1, which is the one-day label. An end up to a day past gives 0,
    // which is today.
    return when (val daysLeft = ((end - currentDate) + DateUtils.DAY_IN_MILLIS) / DateUtils.DAY_IN_MILLIS) {
        in Long.MIN_VALUE..0L -> context.getString(R.string.magazine_view_details_limited_today)
        1L -> context.getString(R.string.magazine_view_details_limited_one)
        in 2L..5L -> context.getString(R.string.magazine_view_details_limited_few, daysLeft.toString())
        else -> context.getString(R.string.magazine_view_details_limited_many)
    }
}
