/*
 * Reduces the per-chapter states in a DownloadProgress to one DownloadState. It counts each state
 * kind, derives a progress value and picks the result by ordered rules.
 */
package de.elletec.plus.functionality.audiobooks.download.common.mapper

import de.elletec.plus.functionality.audiobooks.download.common.model.DownloadProgress
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import javax.inject.Inject

class DownloadStateMapper @Inject constructor() {
    /**
     * Based on the given [DownloadProgress], return the correct common [DownloadState].
     */
    fun getAggregateDownloadState(progress: DownloadProgress): DownloadState {
        val downloadStates =
            progress
                .downloadStates
                .values
        val finishedCount = downloadStates.count { it is DownloadState.Finished }
        val progressCount = downloadStates.count { it is DownloadState.Downloading }
        val waitingCount = downloadStates.count { it is DownloadState.Waiting }
        val errorCount = downloadStates.count { it is DownloadState.Error }

        // One chapter: the first Downloading entry's clampedProgress, else 0. Several: the
        // finished share, e.g. 3 of 4 finished gives 0.75.
        val newProgress =
            if (progress.totalChapters == 1) {
                downloadStates
                    .mapNotNull { (it as? DownloadState.Downloading)?.clampedProgress }
                    .firstOrNull() ?: 0F
            } else {
                finishedCount.toFloat() / progress.totalChapters
            }

        // Order matters: any error wins, then no finished, waiting or downloading entries
        // (including an empty map) means Waiting, then any downloading entry. For 3 chapters, 1
        // finished and 1 waiting falls through to Downloading(0.33).
        return when {
            errorCount > 0 -> DownloadState.Error
            finishedCount == 0 && waitingCount == 0 && progressCount == 0 -> DownloadState.Waiting
            progressCount > 0 -> DownloadState.Downloading(newProgress)
            waitingCount == progress.totalChapters -> DownloadState.Waiting
            finishedCount == progress.totalChapters -> DownloadState.Finished
            else -> DownloadState.Downloading(newProgress)
        }
    }
}
