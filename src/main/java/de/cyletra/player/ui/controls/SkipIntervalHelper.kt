package de.cyletra.player.ui.controls

object SkipIntervalHelper {

    /**
     * Returns the first [SkipInterval] whose threshold is reached by [milliseconds],
     * falling back to [SkipInterval.X2]
     */
    fun skipIntervalFor(milliseconds: Long): SkipInterval {
        // 5000 ms skips X32 and X16 and yields X8. A negative value matches nothing and falls back
        // to X2.
        return SkipInterval.values()
            .firstOrNull {
                milliseconds >= it.thresholdInMilliseconds
            } ?: SkipInterval.X2
    }
}
