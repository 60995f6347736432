/*
 * Converts the offline library's download progress into the app's progress entity, copying the
 * percentage and mapping each library state to the app state of the same name.
 */
package de.elletec.plus.functionality.player.cbccommon.data.offline

import de.cyletra.vp2gen.offline.model.DownloadProgress
import de.cyletra.vp2gen.offline.model.DownloadProgress.DownloadState
import de.elletec.plus.entities.offlinevideos.PlayerDownloadProgressState
import de.elletec.plus.entities.offlinevideos.PlayerDownloadState

internal fun DownloadProgress.toProgressState(): PlayerDownloadProgressState =
    PlayerDownloadProgressState(
        percentage = percentage,
        downloadState = when (state) {
            DownloadState.WAITING -> PlayerDownloadState.WAITING
            DownloadState.DOWNLOADING -> PlayerDownloadState.DOWNLOADING
            DownloadState.LICENSING -> PlayerDownloadState.LICENSING
            DownloadState.FAILED -> PlayerDownloadState.FAILED
            DownloadState.STOPPED -> PlayerDownloadState.STOPPED
            DownloadState.UNKNOWN -> PlayerDownloadState.UNKNOWN
            DownloadState.DONE -> PlayerDownloadState.DONE
            DownloadState.RESTARTING -> PlayerDownloadState.RESTARTING
            DownloadState.REMOVING -> PlayerDownloadState.REMOVING
        },
    )
