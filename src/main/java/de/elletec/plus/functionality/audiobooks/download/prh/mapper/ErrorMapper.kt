/*
 * Chooses the error code, if any, that a player download event should report. Explicit error
 * events map to the license, insufficient-space or general codes. Data events count as errors only
 * when their progress state is FAILED or UNKNOWN.
 */
package de.elletec.plus.functionality.audiobooks.download.prh.mapper

import de.elletec.plus.entities.offlinevideos.PlayerDownloadEvent
import de.elletec.plus.entities.offlinevideos.PlayerDownloadState
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode

internal fun toErrorCode(event: PlayerDownloadEvent): ErrorCode? = when (event) {
    is PlayerDownloadEvent.Data -> {
        // These are the two states that PrhDownloadStateMapper turns into DownloadState.Error, so
        // every event shown as Error there also gets a code here.
        if (event.playerOfflineVideo.progressPlayer.downloadState == PlayerDownloadState.FAILED ||
            event.playerOfflineVideo.progressPlayer.downloadState == PlayerDownloadState.UNKNOWN
        ) {
            ErrorCode.A50000_GeneralAudiobooksDownloadError
        } else {
            null
        }
    }
    is PlayerDownloadEvent.Error.LicenseFetchFailed -> ErrorCode.A50020_AudiobooksDownloadErrorLicenseError
    is PlayerDownloadEvent.Error.PrepareFailedForVideo -> ErrorCode.A50000_GeneralAudiobooksDownloadError
    is PlayerDownloadEvent.Error.UpdateFailed -> ErrorCode.A50000_GeneralAudiobooksDownloadError
    is PlayerDownloadEvent.Error.InsufficientSpace -> ErrorCode.A50010_AudiobooksDownloadErrorInsufficientSpace
    is PlayerDownloadEvent.Error.PrepareFailed -> ErrorCode.A50000_GeneralAudiobooksDownloadError
    else -> null
}
