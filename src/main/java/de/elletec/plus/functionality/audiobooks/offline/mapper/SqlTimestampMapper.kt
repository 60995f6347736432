/*
 * Converts instants to and from second-precision "yyyy-MM-dd HH:mm:ss" strings expressed in the
 * device's current default time zone. Sub-second parts are dropped, and changing the device zone
 * between writing and reading shifts the instant that comes back.
 */
package de.elletec.plus.functionality.audiobooks.offline.mapper

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Singleton
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime
import kotlinx.datetime.toLocalDateTime
import javax.inject.Inject

@Singleton
class SqlTimestampMapper @Inject constructor() {
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    fun instantToSqlTimestamp(instant: Instant): String =
        instant.toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime().format(formatter)

    /**
     * A string that does not follow that exact pattern makes parsing throw DateTimeParseException.
     */
    fun fromSqlTimestamp(sqlTimestamp: String): Instant =
        LocalDateTime.parse(sqlTimestamp, formatter)
            .toKotlinLocalDateTime()
            .toInstant(TimeZone.currentSystemDefault())
}
