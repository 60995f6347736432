/*
 * Turns the airing-allowed query result into an Airtime by parsing the start and end times as
 * HH:mm:ss and keeping only each hour as text; the formatter is built once, on first use.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers

import de.elletec.plus.entities.Airtime
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetIsAiringAllowedQuery
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder

private val lazyTimeFormatter = lazy { createTimeFormatter() }

internal fun GetIsAiringAllowedQuery.Data.toAirtime() = airtime.run {
    // The casts throw if either period value is null or not a String, so both must arrive as text.
    createAirtime(
        isAiringAllowed = airingAllowed,
        airtimeAllowedPeriodStart = airingAllowedPeriodStart as String,
        airtimeAllowedPeriodEnd = airingAllowedPeriodEnd as String
    )
}

internal fun createAirtime(
    isAiringAllowed: Boolean,
    airtimeAllowedPeriodStart: String,
    airtimeAllowedPeriodEnd: String
): Airtime {
    // Minutes and seconds are dropped, so "22:30:00" gives "22"; input not matching HH:mm:ss makes
    // parse throw.
    return Airtime(
        isAllowed = isAiringAllowed,
        allowedPeriodStartHour = LocalTime.parse(airtimeAllowedPeriodStart, timeFormatter).hour.toString(),
        allowedPeriodEndHour = LocalTime.parse(airtimeAllowedPeriodEnd, timeFormatter).hour.toString()
    )
}

private fun createTimeFormatter(): DateTimeFormatter {
    return DateTimeFormatterBuilder()
        .appendPattern("HH:mm:ss")
        .toFormatter()
}

private val timeFormatter by lazyTimeFormatter
