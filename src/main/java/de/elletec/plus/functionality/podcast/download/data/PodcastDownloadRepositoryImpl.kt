package de.elletec.plus.functionality.podcast.download.data

import de.elletec.plus.entities.offlinevideos.PlayerDownloadEvent
import de.elletec.plus.entities.offlinevideos.PlayerDownloadState
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Events pass through unchanged. The function runs only for the listed error types, and any other
 * value, including non-event objects, is ignored.
 */
fun Flow<Any?>.onErrorState(function: suspend (Any?) -> Unit) = onEach { event ->
    when (event) {
        is PlayerDownloadEvent.Data,
        is PlayerDownloadEvent.None -> { }
        is PlayerDownloadEvent.Error.InsufficientSpace,
        is PlayerDownloadEvent.Error.LicenseFetchFailed,
        is PlayerDownloadEvent.Error.PrepareFailed,
        is PlayerDownloadEvent.Error.PrepareFailedForVideo,
        is PlayerDownloadEvent.Error.UpdateFailed -> function(event)
    }
}

fun PlayerDownloadEvent.Data.toDownloadState(): DownloadState {
    return when (playerOfflineVideo.progressPlayer.downloadState) {
        // Stopped and restarting downloads count as waiting rather than failed.
        PlayerDownloadState.WAITING,
        PlayerDownloadState.LICENSING,
        PlayerDownloadState.STOPPED,
        PlayerDownloadState.RESTARTING -> DownloadState.Waiting
        PlayerDownloadState.DOWNLOADING -> DownloadState.Downloading(playerOfflineVideo.progressPlayer.percentage)
        PlayerDownloadState.DONE -> DownloadState.Finished
        PlayerDownloadState.FAILED,
        PlayerDownloadState.UNKNOWN -> DownloadState.Error
        // An item being removed is shown as downloadable again.
        PlayerDownloadState.REMOVING -> DownloadState.Downloadable
    }
}
