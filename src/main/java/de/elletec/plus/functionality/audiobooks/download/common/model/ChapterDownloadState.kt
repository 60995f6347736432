package de.elletec.plus.functionality.audiobooks.download.common.model

import de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook.DeezerChapter
import de.elletec.plus.functionality.shared.download.entities.DownloadState

/** The download state of one chapter. */
data class ChapterDownloadState(
    val chapter: DeezerChapter,
    val downloadState: DownloadState,
)
