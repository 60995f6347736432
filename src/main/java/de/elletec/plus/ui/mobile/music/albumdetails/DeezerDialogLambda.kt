package de.elletec.plus.ui.mobile.music.albumdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elletec.plus.ui.mobile.common.compose.component.MessageDialog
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
    fun DeezerDialogWrapper(): Unit = Theme(
        content = {
            if (showCooperationInfo) {
                // The flag is fixed per instance, so the dialog only disappears once rebuilt with
                // false; confirming just notifies the view model.
                MessageDialog(
                    title = stringResource(id = R.string.deezer_cooperation_dialog_headline),
                    text = stringResource(id = R.string.deezer_cooperation_dialog_copy_text),
                    confirmAction = stringResource(id = R.string.close),
                    onClickConfirm = { fragment.viewModel.onDeezerDialogClosed() },
                )
            }
        }
    )
}
