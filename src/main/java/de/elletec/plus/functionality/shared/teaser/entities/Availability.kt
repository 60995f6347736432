package de.elletec.plus.functionality.shared.teaser.entities

import java.util.concurrent.TimeUnit

/**
 * How long a downloaded video may be kept and played. [availableUntil] is the moment the download
 * was stored, from which it stays available for [availableForDuration] days.
 * [startPlayAfterFirstView] is the moment of its first view (0 while it was never viewed); from
 * then on it may be played for [availableForDurationAfterFirstView] hours.
 */
data class Availability(
    val availableUntil: Long,
    val availableForDuration: Int,
    val startPlayAfterFirstView: Long,
    val availableForDurationAfterFirstView: Int,
) {
    /**
     * The time left until the download expires, never below 0. Once viewed, whichever window ends
     * first counts; isUsageTime tells that it is the window after the first view.
     */
    fun remainingAvailability(currentTimeInMillis: Long): RemainingAvailability {
        val storageEnd = availableUntil + TimeUnit.DAYS.toMillis(availableForDuration.toLong())
        val usageEnd = if (startPlayAfterFirstView > 0L) {
            startPlayAfterFirstView + TimeUnit.HOURS.toMillis(availableForDurationAfterFirstView.toLong())
        } else {
            Long.MAX_VALUE
        }
        val isUsageTime = usageEnd < storageEnd
        val end = if (isUsageTime) usageEnd else storageEnd
        return RemainingAvailability((end - currentTimeInMillis).coerceAtLeast(0L), isUsageTime)
    }
}
