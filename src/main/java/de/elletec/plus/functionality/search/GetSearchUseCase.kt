/*
 * Passes a stream of search queries straight to the repository and returns the result stream it
 * builds, unchanged.
 */
package de.elletec.plus.functionality.search

import javax.inject.Inject
import de.elletec.plus.functionality.search.abstractions.SearchRepository
import de.elletec.plus.functionality.search.entities.SearchQuery
import kotlinx.coroutines.flow.Flow

class GetSearchUseCase @Inject constructor(
    private val repo: SearchRepository
) {
    fun getSearchResults(query: Flow<SearchQuery>) = repo.searchResults(query)
}
