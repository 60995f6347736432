/*
 * Search input requiring term and scopes; take defaults to Optional.Absent.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.Optional

data class SearchInput(
    val scopes: List<SearchPurpose>,
    val take: Optional<Int?> = Optional.Absent,
    val term: String,
)
