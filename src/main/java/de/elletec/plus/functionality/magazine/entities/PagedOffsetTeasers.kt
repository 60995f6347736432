/*
 * Holds one page of teasers. For example, offset 0, limit 20 and total 45 give hasNextPage true
 * and nextOffset 20.
 */
package de.elletec.plus.functionality.magazine.entities

data class PagedOffsetTeasers(
    val data: List<TeaserItem>,
    val offset: Int = 0,
    val limit: Int,
    val totalCount: Int,
    val hasNextPage: Boolean = offset + limit < totalCount,
    val nextOffset: Int? = if (hasNextPage) offset + limit else null
)
