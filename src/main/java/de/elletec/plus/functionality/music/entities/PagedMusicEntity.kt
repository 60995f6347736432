package de.elletec.plus.functionality.music.entities

/**
 * Pagination based list
 */
data class PagedMusicEntity<T>(
    val data: List<T> = emptyList(),
    val hasPreviousPage: Boolean = false,
    val hasNextPage: Boolean = false,
    val startCursor: String? = null,
    val endCursor: String? = null,
    val isCachingAllowed: Boolean = false,
)
