/*
 * Turns the download-state stream for one PRH audiobook into a stream of DownloadProgress values,
 * tagging each state with the audiobook's id through the mapper. The flow is cold, so nothing is
 * observed until a caller collects it.
 */
package de.elletec.plus.functionality.audiobooks.download.prh.usecase

import de.elletec.plus.functionality.audiobooks.download.common.mapper.DownloadProgressMapper
import de.elletec.plus.functionality.audiobooks.download.common.model.DownloadProgress
import de.elletec.plus.functionality.audiobooks.download.prh.PrhAudiobookMediaDownloadRepository
import de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Injected use case; call it as a function with the audiobook to watch.
 */
class DownloadPrhAudiobookUseCase @Inject constructor(
    private val prhAudiobookMediaDownloadRepository: PrhAudiobookMediaDownloadRepository,
    private val downloadProgressMapper: DownloadProgressMapper,
) {

    // Maps every download state of the audiobook to its download progress.
    operator fun invoke(prhAudiobook: PrhAudiobook): Flow<DownloadProgress> =
        prhAudiobookMediaDownloadRepository
            .observeDownload(prhAudiobook)
            .map { state -> downloadProgressMapper.createDownloadProgress(prhAudiobook.id, state) }
}
