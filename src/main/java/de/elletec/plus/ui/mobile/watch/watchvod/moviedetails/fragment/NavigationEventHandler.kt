/*
 * Suspend function object that receives a title string and sets it as the fragment's action bar
 * title.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import de.elletec.plus.ui.common.extensions.setActionBarTitle

internal class NavigationEventHandler(private val fragment: MovieDetailsFragment) : suspend (String) -> Unit {
    override suspend fun invoke(title: String) {
        fragment.setActionBarTitle(title)
    }
}
