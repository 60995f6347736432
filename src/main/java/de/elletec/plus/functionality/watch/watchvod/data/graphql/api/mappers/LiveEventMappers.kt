/*
 * Parses an ISO-8601 zoned timestamp and re-expresses the same instant in the device's default
 * time zone.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers

import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.TimeZone

fun toLocalZonedDateTime(utcTimeString: String): ZonedDateTime {
    return ZonedDateTime.parse(utcTimeString)
        .withZoneSameInstant(ZoneId.of(TimeZone.getDefault().id))
}
