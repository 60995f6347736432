/*
 * Turns the search results flow into load events whose payload has every teaser widget's
 * permission resolved. invoke maps each event from GetSearchUseCase. Only Success is rebuilt: each
 * row and each widget goes through addPermission, which hands the work to the injected permission
 * implementation.
 */
package de.elletec.plus.functionality.search

import javax.inject.Inject
import de.elletec.plus.functionality.search.entities.SearchData
import de.elletec.plus.functionality.search.entities.SearchQuery
import de.elletec.plus.functionality.search.entities.SearchResponse
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal open class GetSearchWithMediaAccessUseCase @Inject constructor(
    private val getSearchUseCase: GetSearchUseCase,
    private val addPermissionToTeaserWidget: AddPermissionToTeaserWidgetImpl
) : AddPermissionToTeaserWidget {

    @Suppress("FunctionNaming")
    private suspend fun getSearchResultResolvedList(
        query: SearchQuery?,
        searchResponse: SearchResponse
    ): SearchData {
        // A null query falls back to a default SearchQuery, and nextPage is passed on unchanged.
        return SearchData(
            query = query ?: SearchQuery(),
            teaserRows = searchTeaserListWithMetaDataForOLResult(searchResponse.searchTeaserRows),
            nextPage = searchResponse.nextPage
        )
    }

    private suspend fun searchTeaserListWithMetaDataForOLResult(searchTeaserList: List<TeaserRow>?): List<TeaserRow> {
        // Null rows in the response give an empty list instead of null, so SearchData always
        // receives a list.
        searchTeaserList
            ?: return listOf()

        val searchResult = mutableListOf<TeaserRow>()
        searchTeaserList.forEach {
            searchTeaserWithMetaDataForOLResult(it)?.let { teaserRow ->
                searchResult.add(teaserRow)
            }
        }
        return searchResult
    }

    private suspend fun searchTeaserWithMetaDataForOLResult(teaserRow: TeaserRow?): TeaserRow? {
        teaserRow
            ?: return null

        // Copies the row with its widgets replaced in their original order; every other row field
        // stays as the response had it.
        return teaserRow.copy(
            widgets = teaserRow.widgets.map { searchTeaserWidget ->
                val searchTeaserWidgetWithPermission =
                    searchTeaserWidget.addPermission()
                searchTeaserWidgetWithPermission
            }
        )
    }

    override suspend fun TeaserWidget.addPermission(): TeaserWidget {
        // The cast throws ClassCastException if the implementation returns anything that is not a
        // TeaserWidget.
        return addPermissionToTeaserWidget.getSearchResultEntryWithResolvedPermission(this) as TeaserWidget
    }

    open operator fun invoke(query: Flow<SearchQuery>) = getSearchUseCase.getSearchResults(query)
        .map { loadEvent: LoadEvent<SearchResponse> ->
            when (loadEvent) {
                LoadEvent.Loading -> LoadEvent.Loading
                is LoadEvent.Error -> loadEvent
                is LoadEvent.Success -> {
                    // query.first() collects the query flow again and suspends until it emits, so
                    // SearchData carries that first emitted query, which need not be the query
                    // that produced this response.
                    LoadEvent.Success(
                        getSearchResultResolvedList(
                            query = query.first(),
                            searchResponse = loadEvent.data
                        )
                    )
                }
            }
        }
}
