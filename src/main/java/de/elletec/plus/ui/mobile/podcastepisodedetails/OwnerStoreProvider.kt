/*
 * Returns the view model store of the lazily resolved owner.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
	/**
	 * The first call creates the owner.
	 */
	override operator fun invoke() = owner.value.viewModelStore
}
