package de.elletec.plus.functionality.search.entities

/**
 * A search request: the text, the selected filter (All searches every enabled type in [types]) and
 * the image sizes to request.
 */
data class SearchQuery(
    val text: String = "",
    val type: SearchType = SearchType.All,
    val types: List<SearchType> = emptyList(),
    val imageSizes: SearchImageSizeWrapper = SearchImageSizeWrapper(),
)
