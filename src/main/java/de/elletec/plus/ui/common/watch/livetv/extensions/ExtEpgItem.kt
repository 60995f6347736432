/*
 * Formats EPG start and end times through DateTimeUtils and computes progress within an item in
 * whole seconds.
 */
package de.elletec.plus.ui.common.watch.livetv.extensions

import de.elletec.plus.functionality.watch.livetv.entities.EpgItem
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.watch.livetv.LiveTvProgress
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration

fun EpgItem.getEndTimeString(): String {
    return with(DateTimeUtils) { formatTime(toLocalDateTime(end)) }
}

/**
 * atTime defaults to the current system time; passing a fixed instant gives a repeatable result.
 */
fun EpgItem.getProgress(atTime: Instant = Clock.System.now()): LiveTvProgress {
    val totalDuration = end - start
    // Clamped so that any time before the start gives 0 and any time after the end gives the full
    // length. For example, a 60-minute item queried 90 minutes after its start gives 3600 of 3600.
    val currentDuration = (atTime - start).coerceIn(Duration.ZERO, totalDuration)
    // inWholeSeconds truncates, so fractional seconds are dropped.
    val totalDurationInSeconds = totalDuration.inWholeSeconds.toInt()
    val currentDurationInSeconds = currentDuration.inWholeSeconds.toInt()
    return LiveTvProgress(totalDurationInSeconds, currentDurationInSeconds)
}

fun EpgItem.getStartTimeString(): String {
    return with(DateTimeUtils) { formatTime(toLocalDateTime(start)) }
}
