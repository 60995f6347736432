/*
 * Picks the creation extras for a view model: an explicit producer wins when it returns non-null,
 * then the owner's default extras, then CreationExtras.Empty if the owner offers none.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MusicPlaylistDetailsFragmentSpecialViewModelsDefault4(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val owner: Lazy<out ViewModelStoreOwner?>,
) : Function0<CreationExtras?> {
  override operator fun invoke(): CreationExtras? {
    var result = extrasProducer?.invoke()
    if (result != null) return result
    // The owner is resolved only when no explicit extras were produced.
    val owner = owner.value
    return if (owner is HasDefaultViewModelProviderFactory)
        owner.defaultViewModelCreationExtras
      else
        CreationExtras.Empty
  }
}
