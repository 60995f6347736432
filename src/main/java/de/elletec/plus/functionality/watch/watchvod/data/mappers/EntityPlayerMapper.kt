/*
 * Maps a player's download progress report onto the domain VideoDownloadState, keeping the
 * player's percentage only for the active download phases.
 */
package de.elletec.plus.functionality.watch.watchvod.data.mappers

import de.elletec.plus.entities.offlinevideos.PlayerDownloadProgressState
import de.elletec.plus.entities.offlinevideos.PlayerDownloadState
import de.elletec.plus.entities.offlinevideos.VideoDownloadState

fun PlayerDownloadProgressState.toVideoDownloadState(): VideoDownloadState = when (downloadState) {
    PlayerDownloadState.DOWNLOADING -> VideoDownloadState.Downloading(percentage)
    // STOPPED and FAILED both become an Undefined error built with its default arguments.
    PlayerDownloadState.STOPPED -> VideoDownloadState.Error.Undefined()
    PlayerDownloadState.FAILED -> VideoDownloadState.Error.Undefined()
    PlayerDownloadState.LICENSING -> VideoDownloadState.Downloading(percentage)
    PlayerDownloadState.RESTARTING -> VideoDownloadState.Waiting
    // UNKNOWN is treated as not yet downloaded rather than as an error.
    PlayerDownloadState.UNKNOWN -> VideoDownloadState.Downloadable
    PlayerDownloadState.WAITING -> VideoDownloadState.Waiting
    PlayerDownloadState.DONE -> VideoDownloadState.Finished()
    PlayerDownloadState.REMOVING -> VideoDownloadState.Removing
}
