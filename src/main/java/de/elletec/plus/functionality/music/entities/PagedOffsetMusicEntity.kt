/*
 * Wraps one data value with page flags and nullable offsets for neighbouring pages.
 */
package de.elletec.plus.functionality.music.entities

data class PagedOffsetMusicEntity<T>(
    val data: T,
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean,
    val previousOffset: Int?,
    val nextOffset: Int?
)
