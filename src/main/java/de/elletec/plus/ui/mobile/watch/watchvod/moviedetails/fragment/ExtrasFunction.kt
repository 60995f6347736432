package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the extras of [extrasProvider] if present, otherwise the default
 * extras of the lazily held owner, or [CreationExtras.Empty].
 */
class ExtrasFunctionImpl(
    private val extrasProvider: (() -> CreationExtras)?,
    private val lazy: Lazy<Any>,
) : () -> CreationExtras {
    /**
     * A non-null extrasProvider always wins. lazy is read and cast only when extrasProvider is
     * null.
     */
    override fun invoke(): CreationExtras =
        extrasProvider?.invoke()
            ?: (lazy.value as ViewModelStoreOwner).let {
                // Owners without a default factory get empty extras instead of failing.
                when (it) {
                    is HasDefaultViewModelProviderFactory -> it.defaultViewModelCreationExtras
                    else -> CreationExtras.Empty
                }
            }
}
