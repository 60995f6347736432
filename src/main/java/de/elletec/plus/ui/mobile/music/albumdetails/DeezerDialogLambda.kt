/*
 * Wraps an info dialog about a cooperation in the app's RtlTheme, so the fragment can host it as
 * Compose content. The dialog is composed only when showCooperationInfo was true at construction.
 * Both of its exits go through the fragment's view model.
 */
package de.elletec.plus.ui.mobile.music.albumdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elletec.plus.ui.mobile.common.compose.component.DialogButtonData
import de.elletec.plus.ui.mobile.common.compose.component.InfoDialog
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

/**
 * Extracted from `MusicAlbumDetailsFragment.createDeezerDialog`.
 */
internal class DeezerDialogLambda(
    private val showCooperationInfo: Boolean,
    private val fragment: MusicAlbumDetailsFragment,
) {

    /**
     * Shows the Deezer cooperation dialog inside the app theme, if it is requested.
     */
    @Composable
    fun DeezerDialogWrapper(): Unit = RtlTheme(
        content = {
            if (showCooperationInfo) {
                // Both the close button and dismissing the dialog call hideSheet on the fragment's
                // view model; the dialog itself keeps no visibility state.
                InfoDialog(
                    title = stringResource(id = R.string.deezer_cooperation_dialog_headline),
                    text = stringResource(id = R.string.deezer_cooperation_dialog_copy_text),
                    primaryActionData = DialogButtonData(stringResource(id = R.string.close)) { fragment.viewModel.hideSheet() },
                    onCloseDialog = { fragment.viewModel.hideSheet() },
                )
            }
        }
    )
}
