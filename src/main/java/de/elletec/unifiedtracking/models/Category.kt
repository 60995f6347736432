/*
 * Kotlinx-serializable data class carrying only a single required string identifier.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val id: String
)
