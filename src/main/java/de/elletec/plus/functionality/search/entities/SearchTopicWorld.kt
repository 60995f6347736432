/*
 * Immutable value for one topic world; only logo may be null.
 */
package de.elletec.plus.functionality.search.entities

data class SearchTopicWorld(
    val id: String,
    val title: String,
    val imageUrl: String,
    val logo: String?,
    val path: String,
)
