package de.elletec.plus.ui.mobile.audiobooks.common.extensions

import de.elletec.plus.ui.mobile.audiobooks.details.AudiobookDetailsViewModel
import de.elletec.plus.ui.mobile.download.entity.RtlDetailsDownloadButtonState

/**
 * (Written from its caller, the details page's tablet download button.) The tablet button shows what the phone's
 * download animation shows (AudiobookDetailsBinder.bindDownloadButton): pending and offline as a download at 0,
 * a running download with its progress, a finished one as downloaded, every other state as the plain button.
 */
internal fun AudiobookDetailsViewModel.DownloadButtonState.toRtlDetailsDownloadButtonState(): RtlDetailsDownloadButtonState =
    when (this) {
        AudiobookDetailsViewModel.DownloadButtonState.Gone,
        AudiobookDetailsViewModel.DownloadButtonState.Unredeemed,
        is AudiobookDetailsViewModel.DownloadButtonState.Downloadable,
        is AudiobookDetailsViewModel.DownloadButtonState.Upsell -> RtlDetailsDownloadButtonState.Default
        AudiobookDetailsViewModel.DownloadButtonState.PendingDownload,
        AudiobookDetailsViewModel.DownloadButtonState.Offline -> RtlDetailsDownloadButtonState.Progress(0f)
        is AudiobookDetailsViewModel.DownloadButtonState.Downloading -> RtlDetailsDownloadButtonState.Progress(progress)
        AudiobookDetailsViewModel.DownloadButtonState.Finished -> RtlDetailsDownloadButtonState.Downloaded
    }
