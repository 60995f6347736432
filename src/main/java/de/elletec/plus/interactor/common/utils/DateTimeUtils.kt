/*
 * Converts server date strings, java.util.Date, java.time and kotlinx.datetime values into each
 * other and renders them as German text. Formatters are built once as fields from the
 * DateTimeFormats patterns and shared by every caller, except the ISO parser, which is rebuilt on
 * each access. Server strings go through parseServerDateWithPatternDetection, which tries the full
 * date-time pattern before the plain date pattern; parseServerDateOrDefault builds on it. The
 * duration helpers split a count of seconds into hours, minutes and seconds with
 * Duration.toComponents. A public flow suspends until each of a list of local times and emits the
 * moment it woke.
 */
package de.elletec.plus.interactor.common.utils

import java.text.SimpleDateFormat
import java.time.DateTimeException
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.Month
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.time.temporal.Temporal
import java.util.Date
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import kotlinx.coroutines.delay

object DateTimeUtils {
    /**
     * Month and weekday names from the locale-aware formatters come out in German, so monthName(3)
     * gives "März".
     */
    private val locale = Locale.GERMANY

    // A new formatter per use: mappers parse server dates on several threads at once.
    private val isoDateFormat get() = create(pattern = DateTimeFormats.DATE_FORMAT_ISO)
    private val yearFormat = create(pattern = DateTimeFormats.DATE_FORMAT_YEAR)
    private val monthYearFormatter = DateTimeFormatter.ofPattern(
        DateTimeFormats.DATE_FORMAT_MONTH_YEAR,
        this.locale,
    )
    private val longDateFormat = create(pattern = DateTimeFormats.DATE_FORMAT_LONG)
    private val shortYearDateFormat = create(pattern = DateTimeFormats.DATE_FORMAT_SHORT_YEAR)
    private val timeFormatter = DateTimeFormatter.ofPattern(
        DateTimeFormats.DATE_TIME_FORMAT,
        this.locale,
    )
    private val shortDateFormatter =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withLocale(this.locale)

    private val dayMonthFormatter =
        DateTimeFormatter.ofPattern(DateTimeFormats.DATE_FORMAT_DAY_MONTH, this.locale)

    private val weekdayFormatter = DateTimeFormatter.ofPattern(
        DateTimeFormats.DATE_FORMAT_WEEKDAY,
        this.locale,
    )

    private val shortWeekdayFormatter = DateTimeFormatter.ofPattern(
        DateTimeFormats.DATE_FORMAT_WEEKDAY_SHORT,
        this.locale,
    )

    private val dottedDateFormat = create(DateTimeFormats.DATE_FORMAT_DOTTED)
    private val compactDateFormat = create(DateTimeFormats.DATE_FORMAT_COMPACT)
    private val weekdayDateFormatter =
        DateTimeFormatter.ofPattern(DateTimeFormats.DATE_FORMAT_WEEKDAY_DATE).withLocale(locale)
    private val serverDateTimeFormatter =
        DateTimeFormatter.ofPattern(DateTimeFormats.SERVER_DATE_TIME_FORMAT_WITH_MILLIS)

    private fun create(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, locale)

    private fun formatYear(it: Date) = yearFormat.format(it)

    /**
     * Returns "" both when parsing throws and when it yields null. SimpleDateFormat stops at the
     * end of the pattern and ignores trailing text, so "2021-12-22T14:50:24.679Z" parses as 22 Dec
     * 2021 with the time dropped.
     */
    private fun parseAndFormat(serverDate: String, formatDate: (Date) -> String): String {
        try {
            return isoDateFormat.parse(serverDate)?.let(formatDate) ?: ""
        } catch (exception: Exception) {
            // Unparseable dates fall back to an empty string
        }

        return ""
    }

    /**
     * The fallback is returned only when both the date-time parser and the plain date parser fail.
     */
    fun parseServerDateOrDefault(serverDate: String, fallback: Date): Date {
        return parseServerDateWithPatternDetection(serverDate) ?: fallback
    }

    private fun timerNotification(targetTime: LocalDateTime): Flow<LocalDateTime> = flow {
        val localDateTimeNow = LocalDateTime.now()
        val timeToWait = if (targetTime.isBefore(localDateTimeNow)) {
            java.time.Duration.ZERO
        } else {
            java.time.Duration.between(localDateTimeNow, targetTime)
        }
        delay(timeToWait.toMillis())
        emit(LocalDateTime.now())
    }

    /**
     * Distinct, ascending order lets the waits run one after another. Each wait is measured from
     * the current time after the previous emission, so times already past emit at once, back to
     * back. The value emitted is the wake-up time, not the target, and timing starts only when the
     * flow is collected.
     */
    fun timerNotification(datesToNotify: List<LocalDateTime>): Flow<LocalDateTime> = flow {
        datesToNotify.distinct().sorted().forEach {
            val localDateTimeNow = LocalDateTime.now()
            val timeToWait =
                if (it.isBefore(localDateTimeNow)) java.time.Duration.ZERO else java.time.Duration.between(
                    localDateTimeNow,
                    it,
                )
            delay(timeToWait.toMillis())
            emit(LocalDateTime.now())
        }
    }

    fun toLocalDateTime(
        instant: Instant,
        timeZone: TimeZone = TimeZone.currentSystemDefault()
    ): LocalDateTime = instant.toLocalDateTime(timeZone).toJavaLocalDateTime()

    // Function to get the short weekday name from java.time.DayOfWeek
    fun DayOfWeek.formatShortWeekday(): String {
        return shortWeekdayFormatter.format(this)
    }

    /**
     * The input must be an ISO zoned string, or DateTimeParseException is thrown. With a
     * Europe/Berlin default zone, "2021-12-22T14:50:24Z" becomes 15:50:24+01:00.
     */
    fun parseUtcToLocalZone(utcTimeString: String): ZonedDateTime {
        val zonedDateTime = ZonedDateTime.parse(utcTimeString)
        return zonedDateTime.withZoneSameInstant(ZoneId.of(java.util.TimeZone.getDefault().id))
    }

    fun Date.formatDottedDate(): String {
        return dottedDateFormat.format(this)
    }

    fun DayOfWeek.formatWeekday(): String {
        return weekdayFormatter.format(this)
    }

    /**
     * The instant is shifted into the system zone first, so the weekday and date shown depend on
     * the device zone.
     */
    fun Instant.formatWeekdayDate(): String {
        return weekdayDateFormatter.format(toLocalDateTime(this))
    }

    /**
     * A date counts as expired only once date plus expiresAfter lies strictly before now. For
     * 10:00 with one hour, it is expired from just after 11:00.
     */
    fun isExpired(date: Date, expiresAfter: Duration): Boolean {
        val expirationDate = Date(date.time + expiresAfter.inWholeMilliseconds)
        return expirationDate.before(Date())
    }

    /**
     * 2 days gives 172800000.
     */
    fun daysToMillis(days: Int): Long = days.days.inWholeMilliseconds

    /**
     * Truncates, so 119 seconds gives 1.
     */
    fun secondsToMinutes(seconds: Int): Int {
        return seconds.seconds.inWholeMinutes.toInt()
    }

    /**
     * The SHORT style in German gives "22.12.21". The temporal needs date fields, so a LocalTime
     * throws.
     */
    fun formatLocalizedDate(temporal: Temporal): String = shortDateFormatter.format(temporal)

    fun formatDayMonth(localDate: LocalDate): String {
        return localDate.toJavaLocalDate().format(dayMonthFormatter)
    }

    fun Date.formatLongDate(): String = longDateFormat.format(this)

    fun Date.formatShortDate(): String = shortYearDateFormat.format(this)

    @Suppress("SwallowedException", "TooGenericExceptionCaught")
    fun monthName(monthToConvert: Int): String = try {
        Month.of(monthToConvert).getDisplayName(TextStyle.FULL, locale)
    } catch (exception: DateTimeException) {
        ""
    }

    fun formatMonthYear(localDate: LocalDate): String =
        localDate.toJavaLocalDate().format(monthYearFormatter)

    /**
     * The temporal needs hour and minute fields, so a LocalDate throws.
     */
    fun formatTime(temporal: Temporal): String = timeFormatter.format(temporal)

    fun formatDuration(duration: Duration): String {
        // Any sub-second part is dropped.
        return formatDurationText(duration.inWholeSeconds.toInt())
    }

    /**
     * Seconds are ignored, and anything under a minute shows as "1 Min.", so the result is never
     * zero minutes. 3725 gives "1 Std. 2 Min.". 3600 gives "1 Std. " with a trailing space.
     */
    fun formatDurationText(secondsToFormat: Int): String {
        return secondsToFormat.seconds.toComponents { hours, minutes, _, _ ->
            StringBuilder().apply {
                if (hours == 0L && minutes == 0) {
                    append("1")
                    append(" Min.")
                } else {
                    if (hours > 0) {
                        append(hours)
                        append(" Std. ")
                    }
                    if (minutes > 0) {
                        append(minutes)
                        append(" Min.")
                    }
                }
            }.toString()
        }
    }

    /**
     * Without hours and under ten minutes, it shows minutes and seconds: 125 gives "2:05 Min.".
     * Once there are hours, seconds drop out: 3725 gives "1 Std. 2 Min.". 600 gives "10 Min.".
     */
    fun formatDurationShort(secondsToFormat: Int): String {
        return secondsToFormat.seconds.toComponents { hours, minutes, seconds, _ ->
            StringBuilder().apply {
                if (hours > 0) {
                    append(hours)
                    append(" Std. ")
                }
                if (hours == 0L && minutes < 10) {
                    append(String.format(Locale.getDefault(), "%d:%02d Min.", minutes, seconds))
                } else {
                    append(minutes)
                    append(" Min.")
                }
            }.toString()
        }
    }

    /**
     * Positive input gets a leading "-" and negative input is clamped to zero: 75 gives "-1:15",
     * and -30 gives "0:00".
     */
    fun formatSignedDuration(secondsToFormat: Int): String {
        return StringBuilder().apply { if (secondsToFormat > 0) append("-") }
            .append(formatDurationClock(secondsToFormat.coerceAtLeast(0)))
            .toString()
    }

    /**
     * Hours appear only when non-zero: 3725 gives "1:02:05" and 125 gives "2:05".
     */
    fun formatDurationClock(secondsToFormat: Int): String {
        return secondsToFormat.seconds.toComponents { hours, minutes, seconds, _ ->
            if (hours > 0) {
                String.format(Locale.getDefault(), "%01d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format(Locale.getDefault(), "%01d:%02d", minutes, seconds)
            }
        }
    }

    /**
     * Every field is padded to two digits: 3725 gives "01:02:05".
     */
    fun formatDurationHms(secondsToFormat: Int): String {
        return secondsToFormat.seconds.toComponents { hours, minutes, seconds, _ ->
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

    /**
     * Keeps only the year, so "2021-12-22" gives "2021". Unparseable input gives "".
     */
    fun formatServerDate(serverDate: String): String {
        return parseAndFormat(serverDate) { formatYear(it) }
    }

    /**
     * Expects German month names, as in "22. Dezember 2021". It throws ParseException otherwise.
     */
    fun parseLongDate(date: String): Date = longDateFormat.parse(date)

    fun today(): LocalDate {
        return Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
    }

    fun parseServerDate(serverDate: String): Date {
        return isoDateFormat.parse(serverDate)
    }

    /**
     * The fraction of one to three digits and the offset are optional in the pattern. Building an
     * OffsetDateTime still needs an offset, so a string such as "2021-12-22T14:50:24" without one
     * throws.
     */
    fun parseServerDateTime(serverDate: String): Date {
        return Date.from(
            OffsetDateTime.parse(
                serverDate,
                serverDateTimeFormatter,
            )
                .toInstant(),
        )
    }

    /**
     * Order matters: the plain date parser also accepts date-time strings but drops their time.
     * Trying it first would lose the time of every full timestamp. Returns null only when both
     * parsers throw.
     */
    fun parseServerDateWithPatternDetection(serverDate: String): Date? {
        val parserSequence = listOf(::parseServerDateTime, ::parseServerDate)
        parserSequence.forEach {
            try {
                return it(serverDate)
            } catch (exception: Exception) {
                Unit
            }
        }
        return null
    }
}
