/*
 * Holds a result set name and an integer position, serializable through kotlinx.serialization.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class SearchResultSet(
    val name: String,
    val position: Int
)
