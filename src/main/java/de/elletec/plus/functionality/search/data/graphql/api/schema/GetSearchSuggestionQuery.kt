/*
 * Describes the GraphQL query that fetches search suggestions for one SearchSuggestionInput, in
 * the shape the Apollo Kotlin runtime expects. The runtime writes the input as JSON variables
 * through serializeVariables and sends the query text or its id. It then parses the reply through
 * adapter() into Data, which holds one SearchSuggestion with a list of Suggestion values.
 * rootField links the same selections to the schema's Query type for cache reads and writes.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.search.data.graphql.api.schema.adapter.GetSearchSuggestionQuery_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.adapter.GetSearchSuggestionQuery_VariablesAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.selections.GetSearchSuggestionQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchPurpose
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchSuggestionInput

@Suppress("LocalVariableName")
data class GetSearchSuggestionQuery(
  val input: SearchSuggestionInput
) : Query<GetSearchSuggestionQuery.Data> {
  /**
   * obj() makes the adapter read Data as a JSON object; it is not wrapped as nullable, so a null
   * data object is not accepted.
   */
  override fun adapter(): Adapter<Data> = GetSearchSuggestionQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes this query's input as the $input variable, which the query text declares non-null
    // (SearchSuggestionInput!).
    GetSearchSuggestionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = queryText()

  /**
   * The root named "data", typed as the schema's Query, with this operation's selections, tells
   * Apollo which fields to read from and write to its normalized cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetSearchSuggestionQuerySelections.selections).build()

  /**
   * Fixed operation identifier that Apollo can send in place of document() when persisted queries
   * are in use.
   */
  override fun id(): String = "e89b4bad98e6e7b576df5b424244eb751e93ebf3a12e655fe342ad0954d4bd8a"

  override fun name(): String = "GetSearchSuggestion"

  companion object {
    /**
     * The dollar signs are escaped so Kotlin does not treat $input as string interpolation.
     */
    fun queryText(): String = "query GetSearchSuggestion(\$input: SearchSuggestionInput!) { searchSuggestion(input: \$input) { suggestions { text purpose } } }"
  }

  data class Data(
    val searchSuggestion: SearchSuggestion
  ) : Query.Data

  /**
   * Suggestions and their fields are all non-null, so a search without suggestions arrives as an
   * empty list rather than null.
   */
  data class SearchSuggestion(
    val suggestions: List<Suggestion>
  )

  /**
   * A suggestion for a search
   */
  data class Suggestion(
    val text: String,
    val purpose: List<SearchPurpose>
  )
}
