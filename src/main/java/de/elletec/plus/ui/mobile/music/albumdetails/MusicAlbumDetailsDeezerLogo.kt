/*
 * Wraps DeezerLogoRow so that tapping an item asks the fragment's view model to show its sheet,
 * reading viewModel at click time.
 */
package de.elletec.plus.ui.mobile.music.albumdetails

import androidx.compose.runtime.Composable
import de.elletec.plus.ui.mobile.common.compose.component.DeezerLogoRow

/** Deezer logo content for MusicAlbumDetailsFragment. */
class MusicAlbumDetailsDeezerLogo(private val fragment: MusicAlbumDetailsFragment) {

    @Composable
    fun DeezerLogoContent() {
        DeezerLogoRow(onItemClick = { fragment.viewModel.showSheet() })
    }
}
