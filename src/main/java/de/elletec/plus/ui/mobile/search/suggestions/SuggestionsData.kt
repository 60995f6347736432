/*
 * Pairs the suggestion list with the search term it was built for.
 */
package de.elletec.plus.ui.mobile.search.suggestions

import de.elletec.plus.functionality.search.entities.SearchSuggestion

data class SuggestionsData(val searchSuggestions: List<SearchSuggestion>, val searchTerm: String)
