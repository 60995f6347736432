/*
 * Producer that returns the same captured fragment on every call.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import androidx.fragment.app.Fragment

class MusicPlaylistDetailsFragmentSpecialViewModelsDefault1(
  private val fragment: Fragment,
) : Function0<Fragment?> {
  override operator fun invoke(): Fragment = fragment
}
