/*
 * Serializes input, the single SearchSuggestionInput variable of GetSearchSuggestionQuery, through
 * an Apollo Adapter that only writes.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchSuggestionQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.SearchSuggestionInput_InputAdapter

internal object GetSearchSuggestionQuery_VariablesAdapter : Adapter<GetSearchSuggestionQuery> {
  /**
   * Variables are never parsed back, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchSuggestionQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * obj() wraps the input object's fields in braces, producing "input":{…} inside the variables
   * object the caller has already opened. The value is non-null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchSuggestionQuery) {
    writer.name("input")
    SearchSuggestionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
