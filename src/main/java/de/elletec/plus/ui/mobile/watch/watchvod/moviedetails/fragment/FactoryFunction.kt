package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the default factory of the lazily held owner, falling back to the
 * default factory of [fragment].
 */
class FactoryFunctionImpl : () -> ViewModelProvider.Factory {
    /**
     * Both properties must be assigned before invoke, otherwise
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var lazy: Lazy<Any>
    lateinit var fragment: Fragment

    /**
     * The owner cast comes first, so a non-owner value throws even though fragment could supply a
     * factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (lazy.value as ViewModelStoreOwner)
            .let {
                // the owner's default factory if it has one, otherwise the fragment's
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
}
