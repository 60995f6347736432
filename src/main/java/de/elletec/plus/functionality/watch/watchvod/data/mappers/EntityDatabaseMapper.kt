/*
 * Translates download states between the domain VideoDownloadState and the stored
 * OfflineVideoDB.State, and converts a PlayoutLicense into the stored License. The two state
 * mappers are not exact inverses: None and Downloadable both store as Available, which reads back
 * as Downloadable. Any Finished stores as Finished, which reads back as Finished(false), so only a
 * stored Completed yields Finished(true). Progress and each error's consumed value pass through
 * unchanged.
 */
package de.elletec.plus.functionality.watch.watchvod.data.mappers

import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.framework.ds.room.offlinevideo.License
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoDB.State
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutLicense

fun VideoDownloadState.toOfflineVideoState(): State = when (this) {
    // None has no stored state of its own, so it is stored as Available, the same as Downloadable.
    VideoDownloadState.None -> State.Available
    VideoDownloadState.Downloadable -> State.Available
    is VideoDownloadState.Downloading -> State.Downloading(progress)
    is VideoDownloadState.Finished -> State.Finished
    VideoDownloadState.Outdated -> State.Outdated
    VideoDownloadState.Removing -> State.Removing
    VideoDownloadState.Waiting -> State.Waiting
    is VideoDownloadState.Error.InsufficientSpace -> State.Error.InsufficientSpace(consumed)
    is VideoDownloadState.Error.LicenseFetchFailed -> State.Error.LicenseFetchFailed(consumed)
    is VideoDownloadState.Error.PrepareFailed -> State.Error.PrepareFailed(consumed)
    is VideoDownloadState.Error.PrepareFailedForVideo -> State.Error.PrepareFailedForVideo(consumed)
    is VideoDownloadState.Error.Undefined -> State.Error.Undefined(consumed)
}

fun State.toVideoDownloadState(): VideoDownloadState = when (this) {
    State.Available -> VideoDownloadState.Downloadable
    // A permanently deleted record reads back as Outdated, like a stored Outdated, so nothing maps
    // back to PermanentlyDeleted.
    State.PermanentlyDeleted -> VideoDownloadState.Outdated
    is State.Downloading -> VideoDownloadState.Downloading(progress)
    State.Waiting -> VideoDownloadState.Waiting
    State.Finished -> VideoDownloadState.Finished(false)
    State.Completed -> VideoDownloadState.Finished(true)
    State.Removing -> VideoDownloadState.Removing
    State.Outdated -> VideoDownloadState.Outdated
    is State.Error.InsufficientSpace -> VideoDownloadState.Error.InsufficientSpace(consumed)
    is State.Error.LicenseFetchFailed -> VideoDownloadState.Error.LicenseFetchFailed(consumed)
    is State.Error.PrepareFailed -> VideoDownloadState.Error.PrepareFailed(consumed)
    is State.Error.PrepareFailedForVideo -> VideoDownloadState.Error.PrepareFailedForVideo(consumed)
    is State.Error.Undefined -> VideoDownloadState.Error.Undefined(consumed)
}

/**
 * Only licenseUrl and type are copied; the PlayoutLicense's certificate URL is dropped here.
 */
fun PlayoutLicense.toLicense(): License =
    License(licenseUrl = this.licenseUrl, playerConfigVariantType = this.type)
