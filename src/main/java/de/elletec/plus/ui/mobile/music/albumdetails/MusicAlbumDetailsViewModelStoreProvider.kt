/*
 * Returns the owner's ViewModelStore, resolving the lazy owner on the first call if that has not
 * already happened.
 */
package de.elletec.plus.ui.mobile.music.albumdetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class MusicAlbumDetailsViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
