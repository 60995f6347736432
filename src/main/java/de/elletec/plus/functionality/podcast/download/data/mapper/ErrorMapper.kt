/*
 * Maps a player download event to a podcast download ErrorCode.
 */
package de.elletec.plus.functionality.podcast.download.data.mapper

import de.elletec.plus.entities.offlinevideos.PlayerDownloadEvent
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode

fun mapToErrorCode(playerDownloadEvent: PlayerDownloadEvent): ErrorCode {
    // Only insufficient space and a failed license fetch get specific codes; every other event,
    // error or not, falls back to the general code.
    return when (playerDownloadEvent) {
        is PlayerDownloadEvent.Error.InsufficientSpace -> ErrorCode.PO50010_PodcastDownloadErrorInsufficentSpace
        is PlayerDownloadEvent.Error.LicenseFetchFailed -> ErrorCode.PO50020_PodcastDownloadErrorLicenseError
        else -> ErrorCode.PO50000_GeneralPodcastDownloadError
    }
}
