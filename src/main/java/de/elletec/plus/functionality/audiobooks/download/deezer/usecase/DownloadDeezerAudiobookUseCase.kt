package de.elletec.plus.functionality.audiobooks.download.deezer.usecase

import de.elletec.plus.functionality.audiobooks.download.common.mapper.DownloadProgressMapper
import de.elletec.plus.functionality.audiobooks.download.common.model.ChapterDownloadState
import de.elletec.plus.functionality.audiobooks.download.common.model.DownloadProgress
import de.elletec.plus.functionality.audiobooks.download.deezer.DeezerChapterRepository
import de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Uses [DeezerChapterRepository] to download a particular [DeezerAudiobook].
 */
class DownloadDeezerAudiobookUseCase @Inject constructor(
    private val chapterRepository: DeezerChapterRepository,
    private val downloadProgressMapper: DownloadProgressMapper,
) {

    /**
     * download is called for every chapter as the list is built. merge then collects the flows
     * concurrently, so states arrive in completion order, not chapter order. No chapters gives a
     * flow that completes without emitting.
     */
    private fun DeezerAudiobook.toChapterFlows(): Flow<ChapterDownloadState> =
        deezerChapters
            .map { chapter -> chapterRepository.download(chapter) }
            .merge()

    /**
     * Executes the download operation for given [DeezerAudiobook].
     */
    operator fun invoke(audiobook: DeezerAudiobook): Flow<DownloadProgress> {
        // Built once per invoke, with totalChapters fixed at the chapter count (3 chapters gives
        // 3). Every chapter state is combined against this same object.
        val currentProgress = DownloadProgress(
            totalChapters = audiobook.deezerChapters.size,
        )

        return audiobook
            .toChapterFlows()
            .map { chapterDownloadState ->
                downloadProgressMapper.addChapterDownloadState(
                    progress = currentProgress,
                    chapterDownloadState = chapterDownloadState,
                )
            }
    }
}
