/*
 * Maps a download state onto the details download button, folding every state that is not in
 * progress, finished or failed into the default button.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails.mapper

import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.ui.mobile.download.entity.RtlDetailsDownloadButtonState

internal fun DownloadState.toRtlDetailsDownloadButtonState(): RtlDetailsDownloadButtonState {
    return when (this) {
        DownloadState.Downloadable -> RtlDetailsDownloadButtonState.Default
        is DownloadState.Downloading -> RtlDetailsDownloadButtonState.Progress(clampedProgress)
        DownloadState.Error -> RtlDetailsDownloadButtonState.Error
        DownloadState.Finished -> RtlDetailsDownloadButtonState.Downloaded
        DownloadState.None -> RtlDetailsDownloadButtonState.Default
        DownloadState.Outdated -> RtlDetailsDownloadButtonState.Default
        DownloadState.Removing -> RtlDetailsDownloadButtonState.Default
        DownloadState.Waiting -> RtlDetailsDownloadButtonState.Progress(0f)
    }
}
