/*
 * Turns an optional date into a localised "limited" label by counting full days until one day
 * after that date, choosing among four string resources; a null date yields null.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.magazine

import android.content.Context
import de.elletec.plus.ui.mobile.common.R
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private val oneDayInMillis: Long = 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds

fun Date?.getLimitedLabel(context: Context): String? {
    return this?.let {
        // Full days between now and one day after the date
        val date = (it.time + oneDayInMillis - Date().time) / oneDayInMillis
        when {
            // Dates up to a day past, and older ones, land here because the division truncates
            // toward zero.
            date <= 0L -> context.getString(R.string.magazine_view_details_limited_today)
            date == 1L -> context.getString(R.string.magazine_view_details_limited_one)
            date in 2L..5L -> context.getString(
                R.string.magazine_view_details_limited_few,
                date.toString()
            )

            else -> context.getString(R.string.magazine_view_details_limited_many)
        }
    }
}
