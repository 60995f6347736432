package de.elletec.plus.functionality.watch.livetv.data

import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStationWithEpgList
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlin.random.Random
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus
import kotlinx.datetime.until

/**
 * Fallback refresh delay in milliseconds, used when no EPG based delay can be determined.
 */
private val cacheDuration: Long = 5.minutes.inWholeMilliseconds


/**
 * Calculates the refresh delay for EPG data based on the provided load event result.
 *
 * This function determines how long to wait before refreshing the EPG data next,
 * depending on the state of the provided [LoadEvent.Result] and the current time.
 * If the result is successful, it computes the earliest EPG item's start time
 * and subtracts the current time. If the result is an error, it uses a predefined cache duration.
 *
 * @param result The [LoadEvent.Result] containing either a successful list of stations or an error.
 * @param clock The [Clock] instance used to obtain the current time.
 * @return The delay in milliseconds before the next refresh should occur.
 */
fun getRefreshDelay(result: LoadEvent.Result<List<LiveTvStation>>, clock: Clock): Long {
    return calculateRefreshDelay(result, clock)
}

/**
 * Calculates the delay in milliseconds until the next EPG refresh should occur.
 *
 * This function determines the earliest start time among the EPG items of the successfully loaded stations.
 * If there are no EPG items, or the resulting delay would be negative, the default cache duration is used.
 * If the result is an error, a default cache duration is used.
 *
 * @param result The result of the station load, either [LoadEvent.Success] with station data or [LoadEvent.Error].
 * @param clock The clock used to get the current instant.
 * @return The delay in milliseconds until the next refresh should occur.
 */
private fun calculateRefreshDelay(result: LoadEvent.Result<List<LiveTvStation>>, clock: Clock): Long {
    // Both the error case and a success without EPG items fall back to now plus cacheDuration, so
    // either one yields a delay of exactly cacheDuration.
    val now = clock.now()
    val nextProgramStartTime = when (result) {
        is LoadEvent.Success -> {
            // Stations without an EPG item are skipped; the earliest start among the rest decides
            // the delay, e.g. a start 90 s from now gives 90000.
            result.data.mapNotNull { it.nextEpg }
                .minByOrNull { it.start }?.start
                ?: now.plus(cacheDuration, DateTimeUnit.MILLISECOND)
        }

        is LoadEvent.Error -> null
    }
    // A start time already in the past gives a negative value, which is replaced by cacheDuration
    // rather than returned.
    return (now.until(nextProgramStartTime ?: now.plus(cacheDuration, DateTimeUnit.MILLISECOND), DateTimeUnit.MILLISECOND)
        .takeIf { it >= 0L }
            ?: cacheDuration
            )
}

/**
 * Calculates a randomized refresh delay for cache invalidation based on the EPG (Electronic Program Guide) items
 * of the loaded stations, or falls back to a default cache duration if no suitable EPG item is found.
 *
 * For each station one EPG item is picked: the first one if the station has one or two items, otherwise the
 * third item from the end. Of these, the one with the earliest start time after the current time is used.
 * The refresh time is its start time plus a random number of seconds, bounded by the difference between its
 * start time and the later of the current time and its end time; if that difference is not positive, no offset
 * is added. A negative delay is replaced by the default cache duration.
 *
 * @param result The result of the live TV station load operation, which may be [LoadEvent.Success] containing a list of stations,
 * or [LoadEvent.Error] indicating failure.
 * @param clock The [Clock] instance used to obtain the current time.
 * @return The number of milliseconds until the next cache refresh should occur.
 */
fun calculateRandomizedRefreshDelay(result: LoadEvent.Result<List<LiveTvStationWithEpgList>>, clock: Clock): Long {
    val now = clock.now()
    val closestFutureProgram = when (result) {
        is LoadEvent.Success -> {
            result.data.mapNotNull {
                // The index depends on list size, e.g. five items pick index 2, one or two items
                // pick index 0.
                when(it.epgs.size) {
                    0 -> null
                    1, 2 -> it.epgs.first()
                    else -> it.epgs[it.epgs.lastIndex - 2]
                }
            }
                .filter { it.start > now }
                .minByOrNull { it.start }
        }

        is LoadEvent.Error -> null
    }
    // Random.nextLong(bound) needs a positive bound and returns 0 until bound minus one; a bound
    // of 120 s adds 0 to 119 s after the start time.
    val refreshT = closestFutureProgram?.let {
        it.start.plus(
            ((maxOf(
                now,
                it.end
            ) - it.start).inWholeSeconds.takeIf { it > 0L })?.let { Random.nextLong(it) }
                ?.toDuration(DurationUnit.SECONDS) ?: 0.toDuration(DurationUnit.SECONDS)
        )
    } ?: now.plus(cacheDuration, DateTimeUnit.MILLISECOND)
    // A program that passed the filter starts after now and the offset is never negative, so the
    // cacheDuration fallback applies here only when no program was found.
    return (now.until(refreshT, DateTimeUnit.MILLISECOND).takeIf { it >= 0L }
        ?: cacheDuration)
}
