/*
 * Exposes the fragment returned by producer as the ViewModelStoreOwner, calling producer on every
 * invoke.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class FormatDetailsOwnerProviderAlt(
    private val producer: () -> Fragment,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = producer()
}
