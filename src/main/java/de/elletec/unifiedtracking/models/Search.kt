/*
 * Serializable search query: term is required, while id and filters default to null when absent.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class Search(
    val term: String,
    val id: String? = null,
    val filters: List<Filter>? = null
)
