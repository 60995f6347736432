package de.elletec.plus.ui.common.search.filter

import de.elletec.plus.functionality.search.entities.SearchData

/**
 * Events that change what the search screen shows under its filters.
 */
sealed interface SearchFilterStateEvent {
    /**
     * New results for the current query and filter.
     */
    data class SearchResultEvent(val searchData: SearchData) : SearchFilterStateEvent
}
