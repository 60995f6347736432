/*
 * Holds the chosen episode sort order in a state flow seeded with an initial value at
 * construction. The nested Factory lets a ViewModelProvider build the view model by passing the
 * initial order through the assisted factory. UI code observes sortOrder and reports changes
 * through onSortOrderSelected.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import de.elletec.plus.ui.common.podcasts.model.SortPodcastEpisodesFilter.SortOrder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** View model to handle and store the selected episode sort order. */
class PodcastDetailsEpisodeSortingViewModel
@AssistedInject
constructor(
    @Assisted initialSortOrder: SortOrder,
) : ViewModel() {
    private val mutableSortOrder = MutableStateFlow(initialSortOrder)

    // The same flow is exposed through the read-only StateFlow type, so observers cannot emit into
    // it.
    val sortOrder = mutableSortOrder as StateFlow<SortOrder>

    fun onSortOrderSelected(sortOrder: SortOrder) {
        // Selecting the current order again does not notify observers, because StateFlow skips
        // equal values.
        viewModelScope.launch { mutableSortOrder.emit(sortOrder) }
    }

    class Factory(
        private val assistedFactory: PodcastDetailsEpisodeSortingViewModelAssistedFactory,
        private val initialSortOrder: SortOrder,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked, so callers must request this view model type, or the cast
            // fails where the result is used.
            return assistedFactory.create(initialSortOrder) as T
        }
    }
}
