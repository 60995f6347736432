package de.elletec.plus.ui.mobile.podcasts.fragment

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment that is used as the view model owner.
 */
class PodcastDetailsFragmentProvider6(
    private val fragment: Fragment
) : () -> Fragment {

    /**
     * Returns the constructor's fragment unchanged on every call.
     */
    override fun invoke(): Fragment = fragment
}
