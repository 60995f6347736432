/*
 * Translates player download events into the app's DownloadState. Progress events are mapped by
 * their player state, and DOWNLOADING carries its percentage. Every error event becomes Error, and
 * None becomes Waiting. The mapper holds no state, so one singleton instance serves every caller.
 */
package de.elletec.plus.functionality.audiobooks.download.prh.mapper

import de.elletec.plus.entities.offlinevideos.PlayerDownloadEvent
import de.elletec.plus.entities.offlinevideos.PlayerDownloadProgressState
import de.elletec.plus.entities.offlinevideos.PlayerDownloadState
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrhDownloadStateMapper @Inject constructor() {

    @Suppress("CyclomaticComplexMethod")
    private fun mapProgressState(playerDownloadProgressState: PlayerDownloadProgressState): DownloadState {
        return when (playerDownloadProgressState.downloadState) {
            // These four states have neither started nor finished downloading, and all of them are
            // shown as Waiting.
            PlayerDownloadState.WAITING,
            PlayerDownloadState.LICENSING,
            PlayerDownloadState.STOPPED,
            PlayerDownloadState.RESTARTING -> DownloadState.Waiting
            PlayerDownloadState.DOWNLOADING -> DownloadState.Downloading(playerDownloadProgressState.percentage)
            PlayerDownloadState.DONE -> DownloadState.Finished
            PlayerDownloadState.FAILED, PlayerDownloadState.UNKNOWN -> DownloadState.Error
            // A download that is being removed is already shown as Downloadable.
            PlayerDownloadState.REMOVING -> DownloadState.Downloadable
        }
    }

    fun mapEvent(playerDownloadEvent: PlayerDownloadEvent): DownloadState {
        // This when has no else branch, so a new PlayerDownloadEvent subtype will not compile here
        // until it is mapped.
        return when (playerDownloadEvent) {
            is PlayerDownloadEvent.Data -> mapProgressState(playerDownloadEvent.playerOfflineVideo.progressPlayer)
            is PlayerDownloadEvent.Error.LicenseFetchFailed,
            is PlayerDownloadEvent.Error.PrepareFailedForVideo,
            is PlayerDownloadEvent.Error.UpdateFailed,
            PlayerDownloadEvent.Error.InsufficientSpace,
            PlayerDownloadEvent.Error.PrepareFailed -> DownloadState.Error
            // An empty None event shows the download as pending, not as failed.
            PlayerDownloadEvent.None -> DownloadState.Waiting
        }
    }
}
