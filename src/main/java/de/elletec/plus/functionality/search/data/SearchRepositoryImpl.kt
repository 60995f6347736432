/*
 * Delegates each call to one of two injected sources: GraphQL for search, suggestions, topic
 * worlds, the hero row and teasers, and the local data source for recent searches. The
 * query-driven calls switch to a fresh data-source flow per query. An empty teaser list is
 * answered without a request.
 */
package de.elletec.plus.functionality.search.data

import de.elletec.plus.entities.search.RecentSearchInfo
import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider
import de.elletec.plus.functionality.search.abstractions.SearchRepository
import de.elletec.plus.functionality.search.data.graphql.api.SearchGraphQlDataSource
import de.elletec.plus.functionality.search.entities.SearchHeroTeaserRow
import de.elletec.plus.functionality.search.entities.SearchImageSizeWrapper
import de.elletec.plus.functionality.search.entities.SearchQuery
import de.elletec.plus.functionality.search.entities.SearchResponse
import de.elletec.plus.functionality.search.entities.SearchSuggestion
import de.elletec.plus.functionality.search.entities.SearchTopicWorlds
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.interactor.datasources.LocalRecentSearchesDatasource
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * Searches go to the GraphQL API; recent searches live in the local database.
 */
internal class SearchRepositoryImpl @Inject constructor(
    private val graphQlDataSource: SearchGraphQlDataSource,
    private val localDatasource: LocalRecentSearchesDatasource,
    private val featureTogglesRepository: FeatureTogglesRepository,
    private val connectivityStateProvider: ConnectivityStateProvider,
) : SearchRepository {

    /**
     * flatMapLatest cancels the previous query's flow once a new query arrives, so only the latest
     * results reach the collector. Typing "ro" then "rock" drops the still-loading "ro" request.
     */
    override fun searchResults(query: Flow<SearchQuery>): Flow<LoadEvent<SearchResponse>> =
        query.flatMapLatest(graphQlDataSource::getSearchResults)

    /**
     * Suggestions switch the same way: a request outlived by a newer query is cancelled and never
     * emits.
     */
    override fun searchSuggestions(query: Flow<SearchQuery>): Flow<LoadEvent<List<SearchSuggestion>>> =
        query.flatMapLatest(graphQlDataSource::getSearchSuggestions)

    override fun getTopicWorlds(offset: Int, take: Int): Flow<LoadEvent<SearchTopicWorlds>> =
        graphQlDataSource.getTopicWorldsV2(offset, take)

    /**
     * The hero teaser row is the first row of the search's music page. (The toggle carries no
     * variant: only experiment toggles do.)
     */
    override fun getSearchHeroTeaserData(): Flow<LoadEvent<SearchHeroTeaserRow>> =
        graphQlDataSource.getMusicRecommendations(SEARCH_MUSIC_PAGE_ID)

    /**
     * An empty rrn list yields one Success with an empty list and completes with no request. Any
     * other list, even one rrn, goes to the data source.
     */
    override fun observeTeasers(rrns: List<String>, imageSizes: SearchImageSizeWrapper): Flow<LoadEvent<List<TeaserWidget>>> =
        if (rrns.isEmpty()) flowOf(LoadEvent.Success(emptyList())) else graphQlDataSource.getSearchResultsForRRNList(rrns, imageSizes)

    override fun observeRecentSearches(profileId: String): Flow<List<RecentSearchInfo>> =
        localDatasource.getAllRecentSearchesForProfile(profileId)

    /**
     * contentId comes first and profileId second, unlike the delete calls, which take the profile
     * first.
     */
    override suspend fun insertRecentSearch(contentId: String, profileId: String) =
        localDatasource.insertRecentSearch(contentId, profileId)

    override fun deleteSingleRecentSearch(profileId: String, rrn: String): Flow<LoadEvent.Result<Unit>> =
        localDatasource.deleteSingleRecentSearchEntryForProfile(profileId, rrn)

    override suspend fun deleteRecentSearches(profileId: String) =
        localDatasource.deleteRecentSearchEntriesForProfile(profileId)

    private companion object {
        // The page id passed to getMusicRecommendations for the hero row.
        const val SEARCH_MUSIC_PAGE_ID = "search"
    }
}
