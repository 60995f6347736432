/*
 * Holds a live stream's start, optional display start and end, and builds lists of them lazily on
 * first access.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import java.time.LocalDateTime
import java.time.ZonedDateTime

data class LiveEventStreamDates(
    val streamStart: ZonedDateTime,
    val displayStreamStart: ZonedDateTime?,
    val streamEnd: ZonedDateTime
) {
    val dates: List<ZonedDateTime> by lazy {
        // A null display start is dropped, so the list has two or three entries in this order.
        listOfNotNull(streamStart, displayStreamStart, streamEnd)
    }

    val localDateTimes: List<LocalDateTime> by lazy {
        dates.map(ZonedDateTime::toLocalDateTime)
    }
}
