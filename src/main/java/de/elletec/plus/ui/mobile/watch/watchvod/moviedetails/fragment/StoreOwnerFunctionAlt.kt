/*
 * Calls the wrapped supplier per invocation, casting its result to ViewModelStoreOwner; any other
 * result throws ClassCastException.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelStoreOwner] produced by [function].
 */
class StoreOwnerFunctionImplAlt(
    private val function: () -> Any,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = function.invoke() as ViewModelStoreOwner
}
