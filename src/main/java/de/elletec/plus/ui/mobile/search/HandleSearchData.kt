/*
 * Routes search data by result: with no teaser rows and no selected filter, the model's results
 * are cleared; otherwise the data goes out as a search result event.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.functionality.search.entities.SearchData
import de.elletec.plus.ui.common.search.filter.SearchFilterStateEvent
import de.elletec.plus.ui.common.search.filter.selectedFilter

public suspend fun handleSearchData(model: SearchViewModel, data: SearchData): Unit {
  val isEmptyResults = data.teaserRows.isEmpty()
  
  if (isEmptyResults && model.searchFilters.value.selectedFilter() == null) {
    model.clearSearchResults()
  } else {
    model
      .searchResultEvents()
      .emit(
        SearchFilterStateEvent.SearchResultEvent(data)
      )
  }
}
