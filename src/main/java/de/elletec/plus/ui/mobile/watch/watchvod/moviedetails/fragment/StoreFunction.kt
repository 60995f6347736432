package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelStore] of the [ViewModelStoreOwner] held lazily by [lazy].
 */
class StoreFunctionImpl(
    private val lazy: Lazy<Any>,
) : () -> ViewModelStore {
    /**
     * The first read of lazy.value runs its initializer. A value that is not an owner throws
     * ClassCastException.
     */
    override fun invoke(): ViewModelStore = (lazy.value as ViewModelStoreOwner).viewModelStore
}
