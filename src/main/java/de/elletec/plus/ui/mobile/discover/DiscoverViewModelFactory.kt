/*
 * Lets ViewModelProvider build the view model with a fixed initial tab.
 */
package de.elletec.plus.ui.mobile.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DiscoverViewModelFactory(
    private val assistedFactory: DiscoverViewModelAssistedFactory,
    private val initialTab: DiscoverTab,
) : ViewModelProvider.Factory {
    /**
     * This ignores modelClass and always returns a DiscoverViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        assistedFactory
            .create(initialTab) as T
}
