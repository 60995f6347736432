/*
 * A titled row of search hero teasers, in list order.
 */
package de.elletec.plus.functionality.search.entities

data class SearchHeroTeaserRow(
    val title: String,
    val widgets: List<SearchHeroTeaser>,
)
