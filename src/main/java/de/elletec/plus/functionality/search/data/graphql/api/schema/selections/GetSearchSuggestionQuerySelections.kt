/*
 * Describes the response of a search suggestion lookup: searchSuggestion(input: $input) returns a
 * required list of suggestions, each holding its text and the purposes it applies to.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchPurpose
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchSuggestion
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchSuggestionsResponse

object GetSearchSuggestionQuerySelections {
    /**
     * purpose has no sub-selections, so SearchPurpose is read as a leaf value. Its type
     * [SearchPurpose!]! requires a list, possibly empty, with no null entries.
     */
    private val suggestionSelections = listOf(
        CompiledField.Builder(
            name = "text",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "purpose",
            type = SearchPurpose.type.notNull().list().notNull()
        ).build()
    )

    /**
     * Both the suggestions list and each entry are non-null, so no suggestions must arrive as an
     * empty list, not as null.
     */
    private val suggestionsSelections = listOf(
        CompiledField.Builder(
            name = "suggestions",
            type = SearchSuggestion.type.notNull().list().notNull()
        ).selections(suggestionSelections).build()
    )

    /**
     * Entry point; the input argument takes its value from the operation variable named input.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "searchSuggestion",
            type = SearchSuggestionsResponse.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "input",
                    value = CompiledVariable("input")
                ).build()
            )
        ).selections(suggestionsSelections).build()
    )
}
