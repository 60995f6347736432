/*
 * Handles a batch of failed video downloads. Each event not yet marked consumed is reported to the
 * error log, with a code derived from its error state, and its downloads are then removed through
 * the repository. A format identifier first has its format download deleted, and the identifiers
 * the repository returns are what get removed.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads

import javax.inject.Inject
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.offlinevideos.VideoDownloadErrorEvent
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository

class ConsumeDownloadErrorUseCase @Inject constructor(
    private val videoDownloadRepository: VideoDownloadRepository,
    private val sendErrorLogUseCase: SendErrorLogUseCase
) {
    suspend operator fun invoke(errorEvents: List<VideoDownloadErrorEvent>) {
        // Logging runs before removal, so the error is reported even if removal then throws.
        errorEvents.filter { !it.videoDownloadState.consumed }.forEach { event ->
            sendErrorLog(event)
            consumeDownloadError(event)
        }
    }

    private suspend fun consumeDownloadError(event: VideoDownloadErrorEvent) {
        val rrn = Rrn(event.rrn)
        // Any content type other than a format removes only its own identifier.
        val rrnDownloads = if (rrn.contentType != ContentType.WATCH_FORMAT) {
            listOf(rrn)
        } else {
            videoDownloadRepository.deleteFormatDownload(rrn.value)
        }
        videoDownloadRepository.removeDownloads(rrnDownloads)
    }

    private suspend fun sendErrorLog(event: VideoDownloadErrorEvent) {
        val errorCode = event.videoDownloadState.toErrorCode()
        sendErrorLogUseCase(errorCode)
    }

    /**
     * InsufficientSpace and LicenseFetchFailed get their own codes; every other error subtype
     * falls back to the general download code.
     */
    private fun VideoDownloadState.Error.toErrorCode(): ErrorCode = when (this) {
        is VideoDownloadState.Error.InsufficientSpace -> ErrorCode.W50010_VideoDownloadErrorInsufficientSpace
        is VideoDownloadState.Error.LicenseFetchFailed -> ErrorCode.W50020_VideoDownloadErrorLicenseError
        else -> ErrorCode.W50000_GeneralVideoDownloadError
    }
}
