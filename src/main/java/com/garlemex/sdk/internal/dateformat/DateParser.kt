package com.garlemex.sdk.internal.dateformat

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Implementation of function to parse a string into an instance of [Date].
 *
 * This implementation parses string based on a given date format using a [SimpleDateFormat]
 *
 * @param pattern the pattern used by [SimpleDateFormat] to parse the string representing a date
 */
internal class DateParser(private val pattern: String) : Function1<String, Date> {
    /**
     * SimpleDateFormat is not thread safe, so each thread gets its own instance.
     */
    private val formatter = object : ThreadLocal<DateFormat>() {
        private fun createFormat() = SimpleDateFormat(pattern).apply {
            // Text is read as GMT unless the pattern parses a zone of its own.
            timeZone = TimeZone.getTimeZone("GMT")
        }
        override fun initialValue() = createFormat()
    }

    private fun currentFormat() = formatter.get()!!

    /**
     * Throws ParseException when the start of the text does not match the pattern.
     */
    override fun invoke(value: String): Date = currentFormat().parse(value)
}
