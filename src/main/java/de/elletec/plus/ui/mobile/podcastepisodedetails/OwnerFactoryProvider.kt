/*
 * Yields the owner's default view model factory, falling back to the fragment's default factory
 * when the owner has none.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryProvider(val fragment: Fragment, val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
	/**
	 * Each call reads the lazy owner, which is created only the first time.
	 */
	override operator fun invoke() = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
		?: fragment.defaultViewModelProviderFactory
}
