package de.elletec.plus.ui.mobile.music.playlistdetails

import androidx.compose.runtime.Composable
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

@Composable
internal fun DeezerDialogThemeContent(
    showCooperationDialog: Boolean,
    fragment: MusicPlaylistDetailsFragment,
) {
    // Composes the dialog inside RtlTheme and passes the flag and the fragment through unchanged.
    RtlTheme(
        content = {
            DeezerDialogContent(
                showCooperationDialog = showCooperationDialog,
                fragment = fragment,
            )
        }
    )
}
