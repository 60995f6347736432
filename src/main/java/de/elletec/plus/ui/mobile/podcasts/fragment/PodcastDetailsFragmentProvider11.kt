package de.elletec.plus.ui.mobile.podcasts.fragment

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment that is used as the view model owner.
 */
class PodcastDetailsFragmentProvider11 : () -> Fragment {
    private val fragment: Fragment

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    /**
     * Returns the same fragment passed to the constructor on every call; no new instance is
     * created.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
