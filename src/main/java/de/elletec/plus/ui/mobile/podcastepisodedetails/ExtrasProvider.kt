/*
 * Supplies CreationExtras on demand: the explicit producer's result wins, else the owner's default
 * extras when it has a default factory, else CreationExtras.Empty.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProvider(val extrasProducer: (() -> CreationExtras)?, val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
	/**
	 * The lazy owner is only resolved when no producer was given.
	 */
	override operator fun invoke() = extrasProducer?.invoke()
		?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
		?: CreationExtras.Empty
}
