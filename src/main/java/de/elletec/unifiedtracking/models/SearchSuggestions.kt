/*
 * Payload holding a Search, its list of suggestions, and optionally a single suggestion and
 * position, which default to null when absent from the input.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchSuggestions(
    @SerialName("search")
    val search: Search,
    @SerialName("suggestions")
    val suggestions: List<String>,
    @SerialName("suggestion")
    val suggestion: String? = null,
    @SerialName("position")
    val position: Int? = null,
)
