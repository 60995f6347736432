/*
 * Builds CreationExtras when invoked, trying the given producer first, then the owner's default
 * extras, and ending at CreationExtras.Empty.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProviderWithProducer(val extrasProducer: (() -> CreationExtras)?, val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
	/**
	 * A non-null producer means the lazy owner is never touched here.
	 */
	override operator fun invoke() = extrasProducer?.invoke()
		?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
		?: CreationExtras.Empty
}
