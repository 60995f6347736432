/*
 * Delegates straight to the wrapped producer on every call, without caching the owner.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(val producer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
	override operator fun invoke() = producer()
}
