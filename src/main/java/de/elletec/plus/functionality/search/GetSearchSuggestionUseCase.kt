package de.elletec.plus.functionality.search

import de.elletec.plus.functionality.search.abstractions.SearchRepository
import kotlinx.coroutines.flow.Flow

class GetSearchSuggestionUseCase(
    private val repo: SearchRepository
) {
    /**
     * The query flow goes to the repository unchanged; nothing is filtered here.
     */
    fun getSearchSuggestions(query: Flow<String>) = repo.searchSuggestions(query)
}
