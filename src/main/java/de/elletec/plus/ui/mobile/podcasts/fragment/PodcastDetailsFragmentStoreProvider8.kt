package de.elletec.plus.ui.mobile.podcasts.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved owner.
 */
class PodcastDetailsFragmentStoreProvider8(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    /**
     * The owner is resolved on the first read of ownerLazy.value; later calls reuse that owner.
     */
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
