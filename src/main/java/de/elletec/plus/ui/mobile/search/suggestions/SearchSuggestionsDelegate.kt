/*
 * Declares the contract for search suggestions: initialize takes the caller's coroutine scope plus
 * its mutable reset trigger, filter and input flows, and the delegate exposes suggestion data, a
 * suggestion query flow and a visibility state.
 */
package de.elletec.plus.ui.mobile.search.suggestions

import de.elletec.plus.functionality.search.entities.SearchQuery
import de.elletec.plus.functionality.search.entities.SearchType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Suggestions for the typed search term.
 */
interface SearchSuggestionsDelegate {
    val searchSuggestions: Flow<SuggestionsData>
    val suggestionQuery: Flow<SearchQuery>
    /**
     * As a StateFlow, visible always holds a current value that can be read without collecting.
     */
    val visible: StateFlow<Boolean>

    fun initialize(
        scope: CoroutineScope,
        searchResetTrigger: MutableSharedFlow<Unit>,
        latestPressedFilter: MutableStateFlow<SearchType>,
        searchInputQuery: MutableStateFlow<String>,
    )

    fun setVisible(isVisible: Boolean)
}
