package de.elletec.plus.ui.mobile.podcasts.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the given extras if present, else the owner's default extras, else empty extras.
 */
class PodcastDetailsFragmentExtrasProvider4(private val extrasProducer: (() -> CreationExtras)?, private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    /**
     * A non-null producer wins even over the owner's defaults; an owner without a default factory
     * yields CreationExtras.Empty, never null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
