package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The input of searchSuggestion: the scopes to suggest from and the typed term (like SearchInput).
 */
data class SearchSuggestionInput(
    val scopes: List<SearchPurpose>,
    val term: String,
) {
    companion object {
        val type: ObjectType = ObjectType.Builder("SearchSuggestionInput").build()
    }
}
