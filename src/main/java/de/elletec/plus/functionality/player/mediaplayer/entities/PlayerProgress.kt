/*
 * Playback position snapshot that derives whole-second duration and a completion percentage
 * clamped to 0–100.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class PlayerProgress(
    val currentProgressInSeconds: Int,
    val currentExactProgressInSeconds: Double? = null,
    val totalDurationInMillis: Long = 0L,
) {

    /**
     * Truncates toward zero, so 90500 ms gives 90 s.
     */
    val totalDurationInSeconds: Int get() = totalDurationInMillis.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds.toInt()

    /**
     * A zero duration gives 0.0. For example, 45 of 90 s gives 50.0, and a position past the end
     * clamps to 100.
     */
    val progressPercent: Double
        get() = (
            if (totalDurationInSeconds == 0) 0.0
            else (currentProgressInSeconds / totalDurationInSeconds.toDouble()) * 100
            ).coerceIn(0.0, 100.0)
}
