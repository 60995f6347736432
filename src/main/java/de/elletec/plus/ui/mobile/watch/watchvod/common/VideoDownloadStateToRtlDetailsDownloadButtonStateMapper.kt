/*
 * Maps each offline download state to the state of the details screen's download button; the when
 * is an exhaustive expression, so a new VideoDownloadState case will not compile until it is
 * mapped here.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.common

import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.ui.mobile.download.entity.RtlDetailsDownloadButtonState

internal fun VideoDownloadState.toRtlDetailsDownloadButtonState(): RtlDetailsDownloadButtonState {
    return when (this) {
        // Downloadable, None, Outdated and Removing all fall back to the Default button.
        VideoDownloadState.Downloadable -> RtlDetailsDownloadButtonState.Default
        is VideoDownloadState.Downloading -> RtlDetailsDownloadButtonState.Progress(progress = progress)
        is VideoDownloadState.Error.InsufficientSpace,
        is VideoDownloadState.Error.LicenseFetchFailed,
        is VideoDownloadState.Error.PrepareFailed,
        is VideoDownloadState.Error.PrepareFailedForVideo,
        is VideoDownloadState.Error.Undefined -> RtlDetailsDownloadButtonState.Error
        is VideoDownloadState.Finished -> RtlDetailsDownloadButtonState.Downloaded
        VideoDownloadState.None -> RtlDetailsDownloadButtonState.Default
        VideoDownloadState.Outdated -> RtlDetailsDownloadButtonState.Default
        VideoDownloadState.Removing -> RtlDetailsDownloadButtonState.Default
        // Waiting shows the progress button at 0f, so a queued download already looks started.
        VideoDownloadState.Waiting -> RtlDetailsDownloadButtonState.Progress(progress = 0f)
    }
}
