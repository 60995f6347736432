/*
 * Returns the view model store of the owner, resolving the lazy owner on first use.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider(val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
	override operator fun invoke() = owner.value.viewModelStore
}
