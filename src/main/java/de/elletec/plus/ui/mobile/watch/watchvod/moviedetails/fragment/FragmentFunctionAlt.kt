package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import androidx.fragment.app.Fragment

/**
 * Static fragment reference holder, returns the given [Fragment]
 */
class fragmentFunctionImpl(
    val fragment: Fragment,
) : () -> Fragment {
    /**
     * Every call returns the same instance given at construction.
     */
    override fun invoke(): Fragment = fragment
}
