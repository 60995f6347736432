/*
 * Shows the cooperation info dialog only while showCooperationDialog is true, and dismisses it
 * through the fragment's view model.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.component.DialogButtonData
import de.elletec.plus.ui.mobile.common.compose.component.InfoDialog

@Composable
internal fun DeezerDialogContent(
    showCooperationDialog: Boolean,
    fragment: MusicPlaylistDetailsFragment,
) {
    // When the flag is false nothing is composed, so the dialog leaves the screen on the next
    // recomposition.
    if (showCooperationDialog) {
        InfoDialog(
            title = stringResource(R.string.deezer_cooperation_dialog_headline),
            text = stringResource(R.string.deezer_cooperation_dialog_copy_text),
            primaryActionData = DialogButtonData(stringResource(R.string.close)) {
                // The close button and onCloseDialog both call hideSheet, so either way out
                // dismisses the dialog the same way.
                fragment.viewModel.hideSheet()
            },
            onCloseDialog = { fragment.viewModel.hideSheet() },
        )
    }
}
