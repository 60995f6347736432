/*
 * Translates the Deezer SDK's offline download states and offline exceptions into the app's shared
 * DownloadState, so callers downstream work with one state type. Each of the five SDK state
 * classes gets its own mapping, while every exception type collapses to a single error state.
 */
package de.elletec.plus.functionality.audiobooks.download.deezer.mapper

import com.garlemex.sdk.player.exception.DeezerOfflineException
import com.garlemex.sdk.player.exception.DeezerOfflineExceptionType
import com.garlemex.sdk.player.model.DeezerOfflineState
import com.garlemex.sdk.player.model.DeezerOfflineStateDownloaded
import com.garlemex.sdk.player.model.DeezerOfflineStateDownloading
import com.garlemex.sdk.player.model.DeezerOfflineStateNotDownloaded
import com.garlemex.sdk.player.model.DeezerOfflineStatePendingClear
import com.garlemex.sdk.player.model.DeezerOfflineStatePendingDownload
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import javax.inject.Inject

/**
 * Maps download states/error states from the android SDK level to our internal DownloadState.
 */
class DeezerDownloadStateMapper @Inject constructor() {

    /**
     * With no else branch, this when compiles only while it covers every SDK state subclass, so a
     * new subclass forces a choice here. Progress is converted to Float unchanged, with no
     * rescaling.
     */
    fun mapState(offlineState: DeezerOfflineState): DownloadState = when (offlineState) {
        is DeezerOfflineStateDownloaded -> DownloadState.Finished
        is DeezerOfflineStateDownloading -> DownloadState.Downloading(progressValue = offlineState.progress.toFloat())
        is DeezerOfflineStateNotDownloaded -> DownloadState.None
        is DeezerOfflineStatePendingClear -> DownloadState.Removing
        is DeezerOfflineStatePendingDownload -> DownloadState.Waiting
    }

    /**
     * Exhaustive over the exception type enum with no else branch, so a new enum value in the SDK
     * must be handled here before this compiles.
     */
    fun mapError(offlineException: DeezerOfflineException): DownloadState = when (offlineException.type) {
        // All error types currently map to the same generic error state
        DeezerOfflineExceptionType.NOT_ENOUGH_SPACE_DISK_ERROR -> DownloadState.Error
        DeezerOfflineExceptionType.IO_ERROR -> DownloadState.Error
        DeezerOfflineExceptionType.UNEXPECTED_ERROR -> DownloadState.Error
    }
}
