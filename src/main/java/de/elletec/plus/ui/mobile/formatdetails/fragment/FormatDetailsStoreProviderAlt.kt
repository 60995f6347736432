/*
 * Gives the owner's ViewModelStore; reading lazy.value resolves the owner once and reuses it
 * afterwards.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class FormatDetailsStoreProviderAlt(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
