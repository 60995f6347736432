package de.elletec.plus.functionality.audiobooks.download.deezer

import de.elletec.plus.functionality.audiobooks.download.common.model.ChapterDownloadState
import de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook.DeezerChapter
import kotlinx.coroutines.flow.Flow

/** Downloads the chapters of music-service audiobooks and deletes them again. */
interface DeezerChapterRepository {

    fun download(chapter: DeezerChapter): Flow<ChapterDownloadState>

    fun deleteDownload(deezerChapterId: String)
}
