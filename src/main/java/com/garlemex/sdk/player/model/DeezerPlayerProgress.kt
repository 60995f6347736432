package com.garlemex.sdk.player.model

/**
 * Progression of the actual played audio
 * @property position the current position of the played audio.
 * @property duration the duration of the played audio
 * @property bufferingPosition the current buffering position
 */
data class DeezerPlayerProgress(
    val position: Double,
    val duration: Double,
    val bufferingPosition: Double,
) {
    /**
     * Position Percent
     * The percentage of the content played, from 0.0 to 1.0
     * Or 0.0 if it is not known
     */
    val positionPercent: Double by lazy {
        // A duration of zero or less gives 0.0 instead of dividing by it. For example, 30 of 120
        // gives 0.25, and 150 of 120 is capped to 1.0.
        if (duration <= 0) 0.0 else (position / duration).coerceAtMost(1.0)
    }

    /**
     * Buffering Position Percent
     * The percentage at which content is buffered, from 0.0 to 1.0
     * Or 0.0 if it is not known
     */
    val bufferingPositionPercent: Double by lazy {
        // Same rule as positionPercent: 90 buffered of 120 gives 0.75.
        if (duration <= 0) 0.0 else (bufferingPosition / duration).coerceAtMost(1.0)
    }
}
