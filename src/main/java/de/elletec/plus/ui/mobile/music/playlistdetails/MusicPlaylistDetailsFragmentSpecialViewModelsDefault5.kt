/*
 * Chooses the view model factory from the lazily resolved owner and falls back to the fragment's
 * default factory when the owner does not supply one.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class MusicPlaylistDetailsFragmentSpecialViewModelsDefault5 : Function0<ViewModelProvider.Factory?> {
  /**
   * Both lateinit properties must be set before invoke runs, or reading them throws
   * UninitializedPropertyAccessException.
   */
  internal lateinit var fragment: Fragment

  internal lateinit var owner: Lazy<out ViewModelStoreOwner?>

  override operator fun invoke(): ViewModelProvider.Factory? {
    val owner = owner.value
    return if (owner is HasDefaultViewModelProviderFactory)
        owner.defaultViewModelProviderFactory ?: fragment.getDefaultViewModelProviderFactory()
      else
        fragment.getDefaultViewModelProviderFactory()
  }
}
