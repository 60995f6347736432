package de.elletec.plus.ui.mobile.discover

import com.google.android.material.tabs.TabLayout

/**
 * A listener that delegates tab selections to the [DiscoverViewModel].
 * The listener ignores the initial startup changes by never registering the first change of [onTabSelected].
 */
class OnTabSelectedListener(
    private val discoverViewModel: DiscoverViewModel,
) : TabLayout.OnTabSelectedListener {

    private var skipFirst = false

    /**
     * The first selection is dropped and only flips the flag; later ones reach the view model,
     * with a null tab giving a null position.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (!skipFirst) {
            skipFirst = true
            return
        }
        discoverViewModel.onTabSelected(tab?.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
