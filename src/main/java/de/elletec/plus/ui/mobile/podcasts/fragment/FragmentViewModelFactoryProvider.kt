package de.elletec.plus.ui.mobile.podcasts.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Returns a [ViewModelProvider.Factory] instance associated with the [ViewModelStoreOwner] provided
 * by the [lazyOwner] function.
 *
 * If [lazyOwner] provides a [HasDefaultViewModelProviderFactory], its default [ViewModelProvider.Factory]
 * is used, otherwise the [fragment]'s default factory is used.
 */
class FragmentViewModelFactoryProvider constructor(
    private val fragment: Fragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

    /**
     * Resolved on every call rather than cached, so the result follows the owner at call time.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = lazyOwner.value
        // An owner without a default factory, such as a plain ViewModelStoreOwner, falls back to
        // the fragment's default factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.let {
            it.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}
