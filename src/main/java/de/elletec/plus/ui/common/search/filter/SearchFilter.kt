package de.elletec.plus.ui.common.search.filter

import de.elletec.plus.functionality.search.entities.SearchType

/**
 * One filter chip of the search screen: a search type and whether the user picked it.
 */
data class SearchFilter(val type: SearchType, val isSelected: Boolean)

/**
 * The picked filter's type, or null when none is picked (the search covers every type).
 */
fun List<SearchFilter>.selectedFilter(): SearchType? = firstOrNull { it.isSelected }?.type
