package de.elletec.plus.ui.mobile.audiobooks.details

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import de.elletec.plus.ui.mobile.audiobooks.common.extensions.toRtlDetailsDownloadButtonState
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.download.compose.RtlDetailsTabletDownloadButton

/**
 * The tablet layout's download button of the details page (moved out of AudiobookDetailsBinder, whose
 * renderContent called it after bindDownloadButton): it waits on ui/mobile/download/compose.
 */
internal fun AudiobookDetailsBinder.Params.bindTabletDownloadButton(
    audiobookId: String,
    downloadButtonState: AudiobookDetailsViewModel.DownloadButtonState
) = views.binding.cvDownload?.apply {
    // The tablet download view is hidden for Gone and Unredeemed. setContent runs on every
    // render and replaces the previous composition with the current state.
    isVisible = downloadButtonState != AudiobookDetailsViewModel.DownloadButtonState.Gone &&
        downloadButtonState != AudiobookDetailsViewModel.DownloadButtonState.Unredeemed
    // The composition is disposed when the view tree's lifecycle is destroyed, not when the
    // view is detached, so it survives detach and reattach.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent {
        RtlTheme {
            RtlDetailsTabletDownloadButton(
                downloadId = audiobookId,
                state = downloadButtonState.toRtlDetailsDownloadButtonState(),
                downloadAction = { actions.onDownloadButtonClick() },
                cancelDownloadAction = { _, _ -> actions.onDownloadButtonClick() },
                removeDownloadAction = { _, _ -> actions.onDownloadButtonClick() },
                modifier = Modifier
            )
        }
    }
}
