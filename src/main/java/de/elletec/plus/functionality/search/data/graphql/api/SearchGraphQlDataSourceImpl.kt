package de.elletec.plus.functionality.search.data.graphql.api

import javax.inject.Inject
import com.apollographql.apollo3.ApolloClient
import de.elletec.plus.functionality.search.data.graphql.api.mapper.toMusicRecommendationRow
import de.elletec.plus.functionality.search.data.graphql.api.mapper.toRrnWidgets
import de.elletec.plus.functionality.search.data.graphql.api.mapper.toSearchInput
import de.elletec.plus.functionality.search.data.graphql.api.mapper.toSearchResponse
import de.elletec.plus.functionality.search.data.graphql.api.mapper.toSearchSuggestions
import de.elletec.plus.functionality.search.data.graphql.api.mapper.toSuggestionInput
import de.elletec.plus.functionality.search.data.graphql.api.mapper.toTopicWorlds
import de.elletec.plus.functionality.podcast.data.graphql.api.mapper.toImageFormatName
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchMusicRecommendationsQuery
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchResultsForRRNListsQuery
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchResultsQuery
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchSuggestionQuery
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchTopicWorldsV2Query
import de.elletec.plus.functionality.search.entities.SearchHeroTeaserRow
import de.elletec.plus.functionality.search.entities.SearchImageSizeWrapper
import de.elletec.plus.functionality.search.entities.SearchQuery
import de.elletec.plus.functionality.search.entities.SearchResponse
import de.elletec.plus.functionality.search.entities.SearchSuggestion
import de.elletec.plus.functionality.search.entities.SearchTopicWorlds
import de.elletec.plus.functionality.search.entities.SearchType
import de.elletec.plus.functionality.shared.core.excludelists.GetExcludedWatchTitlesUseCase
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineCropAndResizeStrategy
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchRRNList
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl
import de.elletec.plus.functionality.shared.podcast.image.size.resolver.PodcastImageSizeResolver
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Singleton

/**
 * StatefulGraphQlDataSource is delegated to the injected impl, which supplies statefulAuthApiCall.
 * Each query call goes through it and is emitted as a LoadEvent flow.
 */
@Singleton
internal class SearchGraphQlDataSourceImpl @Inject constructor(
    private val apolloClient: ApolloClient,
    statefulGraphQlDataSourceImpl: StatefulGraphQlDataSourceImpl,
    private val podcastImageSizeResolver: PodcastImageSizeResolver,
    private val getExcludedWatchTitlesUseCase: GetExcludedWatchTitlesUseCase,
) : SearchGraphQlDataSource,
    StatefulGraphQlDataSource by statefulGraphQlDataSourceImpl {

    override fun getTopicWorldsV2(offset: Int, take: Int): Flow<LoadEvent<SearchTopicWorlds>> {
        // The transform ignores its second argument and maps only the response data.
        return statefulAuthApiCall(transform = { data, _ -> data.toTopicWorlds() }) {
            apolloClient.query(GetSearchTopicWorldsV2Query(offset = offset, take = take))
        }
    }

    override fun getSearchResults(query: SearchQuery): Flow<LoadEvent<SearchResponse>> {
        val resultFlow = statefulAuthApiCall(transform = { data, _ -> data.toSearchResponse() }) {
            // the "All" search uses the general magazine size for article images as well
            val (magazineArticleHeight, magazineArticleWidth, magazineArticleStrategy) =
                if (query.type == SearchType.All) {
                    // For All, articles take the general magazine height and width. Other types
                    // use the article size, and both branches use CROP_SMART.
                    val size = query.imageSizes.magazineGeneral
                    Triple(size.height, size.width, MagazineCropAndResizeStrategy.CROP_SMART)
                } else {
                    val size = query.imageSizes.magazineArticle
                    Triple(size.height, size.width, MagazineCropAndResizeStrategy.CROP_SMART)
                }
            apolloClient.query(
                GetSearchResultsQuery(
                    searchInput = query.toSearchInput(),
                    imageSizePodcast = podcastImageSizeResolver.resolveFormat(query.imageSizes.podcast).toImageFormatName(),
                    imageSizeDeezerAudioBook = DeezerAudiobookPictureRequest(
                        height = query.imageSizes.audiobook.height,
                        width = query.imageSizes.audiobook.width,
                    ),
                    imageSizePrhAudioBook = PrhAudiobookPictureRequest(
                        height = query.imageSizes.audiobook.height,
                        width = query.imageSizes.audiobook.width,
                    ),
                    imageSizeMagazineGeneralHeight = query.imageSizes.magazineGeneral.height,
                    imageSizeMagazineGeneralWidth = query.imageSizes.magazineGeneral.width,
                    imageSizeMagazineArticleHeight = magazineArticleHeight,
                    imageSizeMagazineArticleWidth = magazineArticleWidth,
                    imageSizeMagazineGeneralStrategy = MagazineCropAndResizeStrategy.MAX,
                    imageSizeMagazineArticleStrategy = magazineArticleStrategy,
                ),
            )
        }
        // Filtering runs on each emitted event after mapping, using the excluded titles as read at
        // that point.
        return resultFlow.filterSearchResponse()
    }

    override fun getMusicRecommendations(path: String): Flow<LoadEvent<SearchHeroTeaserRow>> {
        return statefulAuthApiCall(
            transform = { data, _ -> data.toMusicRecommendationRow() },
            apolloCall = { apolloClient.query(GetSearchMusicRecommendationsQuery(path)) },
        )
    }

    override fun getSearchResultsForRRNList(
        rrnList: List<String>,
        imageSizes: SearchImageSizeWrapper,
    ): Flow<LoadEvent<List<TeaserWidget>>> {
        val result = statefulAuthApiCall(transform = { data, _ -> data.toRrnWidgets() }) {
            apolloClient.query(
                GetSearchResultsForRRNListsQuery(
                    rrnList = SearchRRNList(rrnList),
                    podcastImageSize = podcastImageSizeResolver.resolveFormat(imageSizes.podcast).toImageFormatName(),
                    deezerAudiobookPictureRequest = DeezerAudiobookPictureRequest(
                        height = imageSizes.audiobook.height,
                        width = imageSizes.audiobook.width,
                    ),
                    prhAudiobookPictureRequest = PrhAudiobookPictureRequest(
                        height = imageSizes.audiobook.height,
                        width = imageSizes.audiobook.width,
                    ),
                    magazineGeneralHeight = imageSizes.magazine.height,
                    magazineGeneralWidth = imageSizes.magazine.width,
                    magazineArticleHeight = imageSizes.magazine.height,
                    magazineArticleWidth = imageSizes.magazine.width,
                    magazineGeneralStrategy = MagazineCropAndResizeStrategy.MAX,
                    magazineArticleStrategy = MagazineCropAndResizeStrategy.MAX,
                ),
            )
        }
        return result.filterSearchResult()
    }

    override fun getSearchSuggestions(query: SearchQuery): Flow<LoadEvent<List<SearchSuggestion>>> {
        return statefulAuthApiCall(transform = { data, _ -> data.toSearchSuggestions() }) {
            apolloClient.query(GetSearchSuggestionQuery(query.toSuggestionInput()))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun List<TeaserRow>.filterContentWithTitle(): List<TeaserRow> {

        val filteredList: MutableList<TeaserRow> = mutableListOf()

        // The excluded titles are fetched again for every row, so one response can be filtered
        // against lists read at different moments.
        this.forEach {
            // filter every excluded teaser of the row
            val block = it.widgets.filterExcludedTeasers(
                getExcludedWatchTitlesUseCase.getExcludedWatchTitles(),
            )

            // And create the new (filtered) TeaserRow
            filteredList.add(
                it.copy(
                    widgets = block as List<TeaserWidget>,
                ),
            )
        }

        return filteredList
    }

    /**
     * Only Success events are rewritten. Loading and error events pass through unchanged, so
     * exclusions apply to the data the caller finally sees.
     */
    private fun Flow<LoadEvent<SearchResponse>>.filterSearchResponse(): Flow<LoadEvent<SearchResponse>> {
        return map { event ->
            when (event) {
                is LoadEvent.Success -> {
                    LoadEvent.Success(
                        event.data.run {
                            copy(
                                searchTeaserRows = searchTeaserRows.filterContentWithTitle(),
                            )
                        },
                    )
                }

                else -> {
                    event
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Flow<LoadEvent<List<TeaserWidget>>>.filterSearchResult(): Flow<LoadEvent<List<TeaserWidget>>> {
        return map { event ->
            when (event) {
                is LoadEvent.Success -> {
                    LoadEvent.Success(
                        event.data.filterExcludedTeasers(
                            getExcludedWatchTitlesUseCase.getExcludedWatchTitles(),
                        ) as List<TeaserWidget>,
                    )
                }

                else -> {
                    event
                }
            }
        }
    }

    /**
     * Keeps input order. Rows are filtered inside and always kept, even if no widget is left.
     * Widgets are kept or dropped whole. Items of any other type are dropped from the result.
     */
    private fun List<Any>.filterExcludedTeasers(excludedList: List<String>): List<Any> {
        val filteredSearchList: MutableList<Any> = mutableListOf()

        this.forEach { searchItems ->

            when (searchItems) {
                // we need to filter inside the TeaserRow, not the whole row
                is TeaserRow -> {
                    searchItems.widgets.filter { teaserWidget ->

                        // if teaserWidget is not contained in excludedTitles, we want to show the teaser
                        !excludedList.any {
                            // A widget is dropped when its toString() contains any excluded entry,
                            // ignoring case. Matching therefore depends on what that string
                            // renders, not on a title field, and a short entry can match many
                            // widgets.
                            teaserWidget.toString().contains(it, ignoreCase = true)
                        }
                    }.run {
                        filteredSearchList.add(searchItems.copy(widgets = this))
                    }
                }

                // if the "searchitem" is a teaser ( not the row )
                is TeaserWidget -> {
                    if (!excludedList.any { searchItems.toString().contains(it, ignoreCase = true) }) {
                        filteredSearchList.add(searchItems)
                    }
                }
            }
        }

        return filteredSearchList
    }
}
