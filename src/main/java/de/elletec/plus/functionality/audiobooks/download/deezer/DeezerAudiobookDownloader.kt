/*
 * Plugs audiobook titles of one music service into the shared download queue: the queue picks this
 * downloader when isDownloading accepts an RRN, then collects the DownloadState flow that
 * startDownload passes through from the start-download use case.
 */
package de.elletec.plus.functionality.audiobooks.download.deezer

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.download.deezer.usecase.StartDeezerAudiobookDownloadUseCase
import de.elletec.plus.functionality.shared.download.abstractions.DownloaderInterface
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * The download queue's downloader for music-service audiobook titles: it takes their RRNs and
 * runs the chapter downloads of [StartDeezerAudiobookDownloadUseCase].
 */
class DeezerAudiobookDownloader @Inject constructor(
    private val startDeezerAudiobookDownloadUseCase: StartDeezerAudiobookDownloadUseCase,
) : DownloaderInterface {

    /**
     * Answers whether this downloader owns the RRN, by prefix only; it does not check whether a
     * download is running.
     */
    override fun isDownloading(rrn: Rrn): Boolean = rrn.value.startsWith(DEEZER_TITLE_RRN_PREFIX)

    override fun startDownload(rrn: Rrn): Flow<DownloadState> = startDeezerAudiobookDownloadUseCase(rrn)

    companion object {
        private const val DEEZER_TITLE_RRN_PREFIX = "rrn:audiobooks:deezer:title:"
    }
}
