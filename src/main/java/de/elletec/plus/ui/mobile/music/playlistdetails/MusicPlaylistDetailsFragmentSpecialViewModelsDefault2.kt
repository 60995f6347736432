/*
 * Wraps another owner producer and hands each call to it, returning whatever owner it yields,
 * possibly null.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import androidx.lifecycle.ViewModelStoreOwner

class MusicPlaylistDetailsFragmentSpecialViewModelsDefault2(
  private val ownerProducer: Function0<out ViewModelStoreOwner?>,
) : Function0<ViewModelStoreOwner?> {
  override operator fun invoke(): ViewModelStoreOwner? = ownerProducer.invoke()
}
