/*
 * String helpers for display, one putting a placeholder in for an empty value and one reformatting
 * a timestamp.
 */
package de.seltato.everest.extension

import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Only the exact empty string is replaced, so a blank string of spaces is returned unchanged.
 */
fun String.whenEmptyNA(): String {
    return if (this == "") "na" else this
}

/**
 * If parsing fails the ParseException is logged and the original string is returned unchanged, so
 * callers always get some text back.
 */
fun String.getNormalizedDateString(): String {
    var returnString = this

    try {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = inputFormat.parse(this)

        val calendar = Calendar.getInstance()
        calendar.time = date

        // "EE" with Locale.GERMAN prints a German short weekday name ahead of the date and time.
        val outputFormat = SimpleDateFormat("EE dd.MM.yyyy HH:mm", Locale.GERMAN)
        returnString = outputFormat.format(date)

    } catch (e: ParseException) {
        Timber.e("getNormalizedDateString: $e")
    }

    return returnString
}
