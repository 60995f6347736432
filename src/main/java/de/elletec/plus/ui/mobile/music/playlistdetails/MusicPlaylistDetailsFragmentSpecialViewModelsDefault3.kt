/*
 * Returns the ViewModelStore of the lazily resolved owner, so the first call forces the Lazy to
 * resolve that owner.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MusicPlaylistDetailsFragmentSpecialViewModelsDefault3(
  private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore?> {
  override operator fun invoke(): ViewModelStore? = owner.value.viewModelStore
}
