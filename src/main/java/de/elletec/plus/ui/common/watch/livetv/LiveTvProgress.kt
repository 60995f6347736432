/*
 * Holds a programme's total length and elapsed time, in seconds.
 */
package de.elletec.plus.ui.common.watch.livetv

data class LiveTvProgress(
    val totalDurationSeconds: Int,
    val currentProgressSeconds: Int,
) {
    /**
     * Goes negative when progress exceeds the total duration.
     */
    val remainingSeconds: Int get() = totalDurationSeconds - currentProgressSeconds
}
