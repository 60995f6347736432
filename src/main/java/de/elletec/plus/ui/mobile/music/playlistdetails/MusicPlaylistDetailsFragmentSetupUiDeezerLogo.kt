/*
 * Supplies a composable logo row whose click goes to the fragment's view model through
 * onDeezerClick.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import androidx.compose.runtime.Composable
import de.elletec.plus.ui.mobile.common.compose.component.DeezerLogoRow

class MusicPlaylistDetailsFragmentSetupUiDeezerLogo(
  fragment: MusicPlaylistDetailsFragment
) {

  /**
   * Kept as a property so the click lambda inside the composable can reach the fragment later.
   */
  private val fragment = fragment

  @Composable
  fun renderDeezerLogo() {
    DeezerLogoRow { onDeezerLogoClicked(fragment) }
  }

  private fun onDeezerLogoClicked(fragment: MusicPlaylistDetailsFragment) {
    fragment.getViewModel().onDeezerClick()
  }
}
