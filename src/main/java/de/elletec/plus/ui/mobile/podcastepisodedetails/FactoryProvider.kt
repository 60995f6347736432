/*
 * Picks a ViewModelProvider.Factory: the owner's default factory when the owner has one, otherwise
 * the fragment's own default factory.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryProvider(val fragment: Fragment, val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
	override operator fun invoke(): ViewModelProvider.Factory {
		// The first read creates the lazy owner, and later calls reuse that same instance.
		val ownerValue = owner.value
		return (ownerValue as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
			?: fragment.defaultViewModelProviderFactory
	}
}
