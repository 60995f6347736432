/*
 * Declares the search feature's data access. Results and suggestions are driven by a stream of
 * queries; topic worlds come by page, plus the hero row, teasers by rrn and per-profile recent
 * searches. Loading calls return LoadEvent flows, and recent-search writes are suspend calls or
 * result flows.
 */
package de.elletec.plus.functionality.search.abstractions

import de.elletec.plus.entities.search.RecentSearchInfo
import de.elletec.plus.functionality.search.entities.SearchHeroTeaserRow
import de.elletec.plus.functionality.search.entities.SearchImageSizeWrapper
import de.elletec.plus.functionality.search.entities.SearchQuery
import de.elletec.plus.functionality.search.entities.SearchResponse
import de.elletec.plus.functionality.search.entities.SearchSuggestion
import de.elletec.plus.functionality.search.entities.SearchTopicWorlds
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    /**
     * Takes the queries as a flow, so the implementation decides how a new query replaces the one
     * in flight.
     */
    fun searchResults(query: Flow<SearchQuery>): Flow<LoadEvent<SearchResponse>>
    fun searchSuggestions(query: Flow<SearchQuery>): Flow<LoadEvent<List<SearchSuggestion>>>
    /**
     * Paged by offset and take. For example, offset 20 and take 10 asks for the third page of ten.
     */
    fun getTopicWorlds(offset: Int, take: Int): Flow<LoadEvent<SearchTopicWorlds>>
    fun getSearchHeroTeaserData(): Flow<LoadEvent<SearchHeroTeaserRow>>
    fun observeTeasers(rrns: List<String>, imageSizes: SearchImageSizeWrapper): Flow<LoadEvent<List<TeaserWidget>>>
    fun observeRecentSearches(profileId: String): Flow<List<RecentSearchInfo>>
    suspend fun insertRecentSearch(contentId: String, profileId: String)
    fun deleteSingleRecentSearch(profileId: String, rrn: String): Flow<LoadEvent.Result<Unit>>
    suspend fun deleteRecentSearches(profileId: String)
}
