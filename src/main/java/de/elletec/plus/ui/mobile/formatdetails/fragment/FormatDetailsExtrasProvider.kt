/*
 * Produces CreationExtras for ViewModel creation by trying three sources in order and stopping at
 * the first one that is not null.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class FormatDetailsExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    /**
     * An explicit extrasProducer takes priority. Without one, the owner's default extras are used,
     * and an owner that lacks them gives CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: lazy.value.let { owner ->
                val hasExtras = owner as? HasDefaultViewModelProviderFactory
                hasExtras?.defaultViewModelCreationExtras
            }
            ?: CreationExtras.Empty
}
