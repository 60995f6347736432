/*
 * Lists the stages of a download as a closed set of states. Only Downloading carries data: a raw
 * progress fraction clamped to 0..1.
 */
package de.elletec.plus.functionality.shared.download.entities

import kotlin.math.roundToInt

sealed class DownloadState {
    data object None : DownloadState()

    data object Downloadable : DownloadState()

    @ConsistentCopyVisibility
    data class Downloading internal constructor(val progressValue: Float) : DownloadState() {
        /**
         * Clamped once at construction, so 1.4 becomes 1 and -0.2 becomes 0.
         */
        val clampedProgress: Float = progressValue.coerceIn(0f, 1f)
        /**
         * Recomputed on each read, so 0.456 gives 46.
         */
        val progressPercent: Int
            get() = (clampedProgress * 100).roundToInt()
    }

    data object Outdated : DownloadState()

    data object Removing : DownloadState()

    data object Waiting : DownloadState()

    data object Finished : DownloadState()

    data object Error : DownloadState()
}
