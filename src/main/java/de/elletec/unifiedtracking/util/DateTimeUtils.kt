/*
 * Formats and parses UTC timestamp strings and checks expiry of OffsetDateTime values.
 */
package de.elletec.unifiedtracking.util

import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.time.Duration

object DateTimeUtils {
    private val ZONE_ID_UTC = ZoneId.of("UTC")
    /**
     * The Z is literal; withZone converts formatted values to UTC and parses text as UTC.
     */
    private val DATE_TIME_FORMAT = DateTimeFormatter
        .ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .withZone(ZONE_ID_UTC)

    private fun getNow(): OffsetDateTime = OffsetDateTime.ofInstant(Instant.now(), ZONE_ID_UTC)

    /**
     * True once this time plus expiresAfter is strictly before now: with 30 minutes, a time 31
     * minutes old is expired, one exactly 30 minutes old is not.
     */
    fun OffsetDateTime.checkExpiration(expiresAfter: Duration): Boolean =
        this.plusNanos(expiresAfter.inWholeNanoseconds).isBefore(getNow())

    fun getDateTime(utc: String): OffsetDateTime =
        ZonedDateTime.parse(utc, DATE_TIME_FORMAT).toOffsetDateTime()

    fun getDateTimeUtc(dateTime: OffsetDateTime): String =
        DATE_TIME_FORMAT.format(dateTime)

    fun getNowUtc(): String =
        getDateTimeUtc(getNow())

    fun getDateTimeUtc(epochMilli: Long): String =
        DATE_TIME_FORMAT.format(OffsetDateTime.ofInstant(Instant.ofEpochMilli(epochMilli), ZONE_ID_UTC))
}
