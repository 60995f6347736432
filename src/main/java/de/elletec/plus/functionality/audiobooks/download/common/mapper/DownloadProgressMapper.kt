/*
 * Creates and updates DownloadProgress values whose map holds one DownloadState per key.
 * DownloadStateMapper later reads that map and totalChapters to compute one overall state.
 */
package de.elletec.plus.functionality.audiobooks.download.common.mapper

import de.elletec.plus.functionality.audiobooks.download.common.model.ChapterDownloadState
import de.elletec.plus.functionality.audiobooks.download.common.model.DownloadProgress
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import javax.inject.Inject

class DownloadProgressMapper @Inject constructor() {

    /**
     * Starts with totalChapters 1 and one entry keyed by rrn; the map is mutable so later chapter
     * states can be written into it.
     */
    fun createDownloadProgress(rrn: String, downloadState: DownloadState): DownloadProgress {
        return DownloadProgress(
            totalChapters = 1,
            downloadStates = mutableMapOf(rrn to downloadState),
        )
    }

    /**
     * Return an updated [DownloadProgress] with the new [DownloadState], depending on the chapter.
     */
    fun addChapterDownloadState(progress: DownloadProgress, chapterDownloadState: ChapterDownloadState): DownloadProgress =
        progress.apply {
            // Mutates and returns the same instance; an existing chapter id is overwritten, a new
            // one added, and totalChapters stays unchanged.
            downloadStates[chapterDownloadState.chapter.id] = chapterDownloadState.downloadState
        }
}
