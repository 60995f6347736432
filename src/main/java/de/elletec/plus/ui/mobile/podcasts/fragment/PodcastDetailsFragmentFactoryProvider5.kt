/*
 * Returns the default view model factory of the lazily resolved owner, or the fragment's default
 * factory if the owner has no default.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Uses the owner's default factory, falling back to the fragment's default factory.
 */
class PodcastDetailsFragmentFactoryProvider5 protected constructor() : () -> ViewModelProvider.Factory {

    internal lateinit var fragment: Fragment

    internal lateinit var ownerLazy: Lazy<ViewModelStoreOwner>

    /**
     * Reading ownerLazy.value resolves the owner on the first call, and both lateinit properties
     * must be set before then.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory

}
