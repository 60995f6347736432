package de.elletec.plus.ui.mobile.podcasts.fragment

import androidx.fragment.app.Fragment

/**
 * Provides the given [Fragment] itself.
 */
class FragmentOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Returns the same fragment instance on every call.
     */
    override fun invoke(): Fragment = fragment
}
