/*
 * Calls the wrapped producer each time, so the owner is never cached here.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(val producer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
	override operator fun invoke() = producer()
}
