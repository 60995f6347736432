/*
 * Draws a tablet download button with a popup menu below it, turning a
 * RtlDetailsDownloadButtonState into a label and a Lottie animation config. Clicks are routed by
 * state: Default and Error start a download, Progress cancels with a localized message, and
 * Downloaded opens the menu. The menu's choice calls removeDownloadAction with the label it
 * returns. Its open flag is remembered local state that only the Downloaded click sets and
 * onDismiss clears.
 */
package de.elletec.plus.ui.mobile.download.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import de.elletec.plus.ui.common.compose.util.setTagAndId
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlOutlinedDownloadButton
import de.elletec.plus.ui.mobile.common.utils.LottieAnimationConfig
import de.elletec.plus.ui.mobile.download.entity.RtlDetailsDownloadButtonState

@Composable
internal fun RtlDetailsTabletDownloadButton(
    downloadId: String,
    state: RtlDetailsDownloadButtonState,
    downloadAction: (id: String) -> Unit,
    cancelDownloadAction: (id: String, label: String) -> Unit,
    removeDownloadAction: (id: String, label: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the menu stays open across recompositions caused by state changes; it starts
    // closed again only when this button re-enters composition.
    val showDropDownMenu = remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        // stringResource can only be called during composition, so the text is resolved here and
        // captured by the onClick lambda as the cancel label.
        val cancelDownloadText = stringResource(id = R.string.watch_download_canceled)
        val stateText = getDownloadTabletButtonStateText(state)

        val buttonConfig = state.toLottieConfig()
        // The minimum width keeps the button from shrinking below the dimension resource when the
        // label is short; it can still grow wider.
        val composeModifier = Modifier
            .widthIn(min = dimensionResource(R.dimen.watch_compose_download_button_width))
            .setTagAndId("btnDownload")

        RtlOutlinedDownloadButton(
            text = stateText,
            lottieDownloadStateConfig = buttonConfig,
            onClick = {
                onDownloadButtonClick(
                    downloadId,
                    state,
                    cancelDownloadText,
                    cancelDownloadAction,
                    downloadAction
                ) { showDropDownMenu.setMenuExpanded(true) }
            },
            modifier = composeModifier
        )
        // Fixed to Downloaded because only the Downloaded click branch ever expands the menu; the
        // label the menu hands to onClick is passed on as the remove label.
        RtlDetailsTabletDownloadPopupMenu(
            state = RtlDetailsDownloadButtonState.Downloaded,
            expanded = showDropDownMenu.isMenuExpanded(),
            onDismiss = { showDropDownMenu.setMenuExpanded(false) },
            onClick = {
                removeDownloadAction(
                    downloadId,
                    it
                )
            }
        )
    }
}

private fun MutableState<Boolean>.isMenuExpanded() = value
private fun MutableState<Boolean>.setMenuExpanded(value: Boolean) {
    this.value = value
}

@Composable
private fun getDownloadTabletButtonStateText(state: RtlDetailsDownloadButtonState): String {
    // This when has no else, so the compiler requires every state to be covered. Error shares the
    // download label with Default because a click on either calls the download action.
    val stringId = when (state) {
        RtlDetailsDownloadButtonState.Error -> R.string.video_details_download
        is RtlDetailsDownloadButtonState.Progress -> R.string.video_details_cancel_download
        RtlDetailsDownloadButtonState.Default -> R.string.video_details_download
        RtlDetailsDownloadButtonState.Downloaded -> R.string.video_details_downloaded
    }

    return stringResource(id = stringId)
}

private fun onDownloadButtonClick(
    downloadId: String,
    state: RtlDetailsDownloadButtonState,
    cancelMessage: String,
    cancelDownload: (id: String, label: String) -> Unit,
    downloadButtonAction: (id: String) -> Unit,
    onDropdownShown: () -> Unit
) {
    // For Progress(0.5f) a click calls cancelDownload(downloadId, cancelMessage); for Downloaded
    // no action runs and only the menu opens.
    when (state) {
        RtlDetailsDownloadButtonState.Default,
        RtlDetailsDownloadButtonState.Error -> downloadButtonAction(downloadId)

        RtlDetailsDownloadButtonState.Downloaded -> onDropdownShown()

        is RtlDetailsDownloadButtonState.Progress -> cancelDownload(
            downloadId,
            cancelMessage
        )
    }
}

private fun RtlDetailsDownloadButtonState.toLottieConfig(): LottieAnimationConfig =
    when (this) {
        RtlDetailsDownloadButtonState.Default -> LottieAnimationConfig.OfflineState.NotDownloaded
        is RtlDetailsDownloadButtonState.Progress ->
            when (this.progress) {
                // A progress of exactly 0f maps to PendingDownload rather than Downloading(0f);
                // any other value, such as 0.5f, is passed through as Downloading(0.5f).
                0f -> LottieAnimationConfig.OfflineState.PendingDownload
                else -> LottieAnimationConfig.OfflineState.Downloading(this.progress)
            }

        RtlDetailsDownloadButtonState.Downloaded -> LottieAnimationConfig.OfflineState.Downloaded
        RtlDetailsDownloadButtonState.Error -> LottieAnimationConfig.OfflineState.Error
    }
