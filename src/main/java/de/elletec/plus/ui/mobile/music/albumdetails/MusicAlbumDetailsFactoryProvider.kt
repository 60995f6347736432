/*
 * Chooses the ViewModelProvider.Factory: the owner's default factory when the owner provides one,
 * else the fragment's own default factory.
 */
package de.elletec.plus.ui.mobile.music.albumdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class MusicAlbumDetailsFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerLazy.value here resolves the owner the first time a factory is requested.
     */
    override fun invoke(): ViewModelProvider.Factory = ownerLazy.value.let { owner ->
        owner.takeIf { it is HasDefaultViewModelProviderFactory }?.let {
            (it as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        }
    } ?: fragment.defaultViewModelProviderFactory
}
