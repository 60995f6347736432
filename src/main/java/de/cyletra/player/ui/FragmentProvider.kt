package de.cyletra.player.ui

import androidx.fragment.app.Fragment

/**
 * Always returns the same fragment instance it was built with.
 */
class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
