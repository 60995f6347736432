/*
 * Produces the fragment's arguments Bundle on demand and throws IllegalStateException when the
 * fragment has none set.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import android.os.Bundle
import androidx.fragment.app.Fragment

class MusicPlaylistDetailsFragmentSpecialNavArgs(
  private val fragment: Fragment,
) : Function0<Bundle> {
  override operator fun invoke(): Bundle {
    val result = fragment.getArguments()
    return result ?: throw IllegalStateException("Fragment $fragment has null arguments")
  }
}
