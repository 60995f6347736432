package de.elletec.plus.ui.mobile.music.selectartist.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.functionality.music.SearchArtistsForSelectArtistsUseCase
import de.elletec.plus.functionality.music.entities.Artist
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * The artist search of the artist selection (written from its factory and its fragment; the decompile lost it): each
 * query typed replaces the previous search, and the list shows the artists found for the latest one.
 */
@HiltViewModel
class SelectArtistSearchViewModel @Inject constructor(
    private val searchUseCase: SearchArtistsForSelectArtistsUseCase,
) : ViewModel() {

    private val queries = MutableSharedFlow<String>(replay = 1)

    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResults: StateFlow<List<Artist>> =
        queries
            .flatMapLatest { searchUseCase.searchArtists(it).dataFlow() }
            .stateIn(viewModelScope, SharingStarted.InViewModel, emptyList())

    fun onQueryChanged(query: String) {
        queries.tryEmit(query)
    }
}
