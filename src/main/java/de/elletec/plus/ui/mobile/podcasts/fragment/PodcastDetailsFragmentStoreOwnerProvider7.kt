package de.elletec.plus.ui.mobile.podcasts.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the [ViewModelStoreOwner] through the given producer.
 */
class PodcastDetailsFragmentStoreOwnerProvider7(private val producer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    /**
     * Calls the producer on every invocation, so the owner is never cached here.
     */
    override fun invoke(): ViewModelStoreOwner = producer.invoke()
}
