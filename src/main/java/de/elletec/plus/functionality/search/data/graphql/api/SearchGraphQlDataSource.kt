/*
 * Declares the GraphQL calls the search repository delegates to. Each takes plain values for one
 * request and returns a flow of LoadEvent, while the repository handles the query streams.
 */
package de.elletec.plus.functionality.search.data.graphql.api

import de.elletec.plus.functionality.search.entities.SearchHeroTeaserRow
import de.elletec.plus.functionality.search.entities.SearchImageSizeWrapper
import de.elletec.plus.functionality.search.entities.SearchQuery
import de.elletec.plus.functionality.search.entities.SearchResponse
import de.elletec.plus.functionality.search.entities.SearchSuggestion
import de.elletec.plus.functionality.search.entities.SearchTopicWorlds
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface SearchGraphQlDataSource {
    fun getTopicWorldsV2(offset: Int, take: Int): Flow<LoadEvent<SearchTopicWorlds>>
    /**
     * Serves a single query. The repository maps its stream of queries onto this with
     * flatMapLatest, as it does for suggestions.
     */
    fun getSearchResults(query: SearchQuery): Flow<LoadEvent<SearchResponse>>
    /**
     * path is the music page id; the repository passes "search".
     */
    fun getMusicRecommendations(path: String): Flow<LoadEvent<SearchHeroTeaserRow>>
    fun getSearchResultsForRRNList(rrnList: List<String>, imageSizes: SearchImageSizeWrapper): Flow<LoadEvent<List<TeaserWidget>>>
    fun getSearchSuggestions(query: SearchQuery): Flow<LoadEvent<List<SearchSuggestion>>>
}
