/*
 * Supplies CreationExtras for view model creation. A given provider takes precedence; otherwise
 * the owner's default extras are used, or empty extras when the owner has no default factory.
 */
package de.elletec.plus.ui.mobile.music.albumdetails

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class MusicAlbumDetailsCreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * ownerLazy is resolved only when no extrasProvider was given.
     */
    override fun invoke(): CreationExtras = extrasProvider?.invoke() ?: ownerLazy.value.let {
        if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
