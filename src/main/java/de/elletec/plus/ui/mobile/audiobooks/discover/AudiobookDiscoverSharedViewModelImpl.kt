/*
 * Turns every reselection of the Discover bottom-navigation item into a ScrollToTop event and
 * drops reselections of any other item.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

@HiltViewModel
internal class AudiobookDiscoverSharedViewModelImpl @Inject internal constructor(
    bottomNavigationUtils: BottomNavigationUtils,
) : ViewModel(), AudiobookDiscoverSharedViewModel {

    /**
     * The filter and map run separately for each collector of events, so each collector gets its
     * own ScrollToTop emissions.
     */
    override val events: Flow<AudiobookDiscoverSharedViewModel.Event> =
        bottomNavigationUtils.reselectedFlow
            .filter { it == BottomNavigationUtils.Item.Discover }
            .map { AudiobookDiscoverSharedViewModel.Event.ScrollToTop }
}
