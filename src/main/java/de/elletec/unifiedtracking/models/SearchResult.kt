/*
 * Models one search hit as a serializable record tied to its search, content and result set.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The text field may be missing from input, in which case it decodes as null.
 */
@Serializable
data class SearchResult(
    val search: Search,
    val content: Content,
    val title: String,
    val position: Int,
    @SerialName("search_result_set")
    val searchResultSet: SearchResultSet,
    val text: String? = null,
)
