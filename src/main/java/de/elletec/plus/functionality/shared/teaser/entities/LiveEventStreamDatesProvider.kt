/*
 * Lets items expose optional stream dates, and flattens a list of them into local date-times.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import java.time.LocalDateTime

interface LiveEventStreamDatesProvider {
    val streamDates: LiveEventStreamDates?
}

fun List<LiveEventStreamDatesProvider>.collectLocalDateTimes(): List<LocalDateTime> =
    this.flatMap { it.streamDates?.localDateTimes ?: emptyList() }
