/*
 * Supplies the ViewModel factory for a lazily resolved store owner, preferring the owner's default
 * factory and otherwise falling back to the fragment's.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class FormatDetailsDefaultFactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    /**
     * Reading lazy.value resolves the owner on the first call. An owner that does not implement
     * HasDefaultViewModelProviderFactory yields null, which selects the fragment's factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        lazy.value.let { owner ->
            val hasFactory = owner as? HasDefaultViewModelProviderFactory
            hasFactory?.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
}
