/*
 * Converts the search suggestion query's JSON response to and from its generated Kotlin classes.
 * Data reads the single searchSuggestion object, SearchSuggestion reads its suggestions array, and
 * Suggestion reads each entry's text and its list of purposes through
 * SearchPurpose_ResponseAdapter. Nested objects go through obj(false) and arrays through list(),
 * so those wrappers open and close the JSON object or array while the adapters here handle only
 * field names and values.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchSuggestionQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchPurpose
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.SearchPurpose_ResponseAdapter

object GetSearchSuggestionQuery_ResponseAdapter {
  object Data : Adapter<GetSearchSuggestionQuery.Data> {
    /**
     * The position of each name in this list is the number selectName returns for it, so the
     * branches of the when below must keep the same order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("searchSuggestion")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSearchSuggestionQuery.Data {
      var _searchSuggestion: GetSearchSuggestionQuery.SearchSuggestion? = null
      // Reads fields until selectName returns an index no branch handles; a key sent twice keeps
      // the later value because each branch simply reassigns.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _searchSuggestion =
              SearchSuggestion.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without searchSuggestion leaves the variable null, and the !! then throws
      // NullPointerException instead of building a partial Data.
      return GetSearchSuggestionQuery.Data(
        searchSuggestion = _searchSuggestion!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSearchSuggestionQuery.Data,
    ) {
      // Only the field name and value are written here; the enclosing object is opened by the
      // wrapper or caller that invokes this adapter.
      writer.name("searchSuggestion")
      SearchSuggestion.obj(false).toJson(writer, customScalarAdapters,
          value.searchSuggestion)
    }
  }

  object SearchSuggestion : Adapter<GetSearchSuggestionQuery.SearchSuggestion> {
    private val RESPONSE_NAMES: List<String> = listOf("suggestions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSearchSuggestionQuery.SearchSuggestion {
      var _suggestions: List<GetSearchSuggestionQuery.Suggestion>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list() wrapper reads a JSON array and applies the Suggestion object adapter to
          // each element, so an empty array yields an empty list rather than an error.
          0 -> _suggestions =
              Suggestion.obj(
              false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSearchSuggestionQuery.SearchSuggestion(
        suggestions = _suggestions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSearchSuggestionQuery.SearchSuggestion,
    ) {
      writer.name("suggestions")
      Suggestion.obj(
          false).list().toJson(writer, customScalarAdapters, value.suggestions)
    }
  }

  object Suggestion : Adapter<GetSearchSuggestionQuery.Suggestion> {
    private val RESPONSE_NAMES: List<String> = listOf("text", "purpose")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSearchSuggestionQuery.Suggestion {
      var _text: String? = null
      var _purpose: List<SearchPurpose>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _purpose =
              SearchPurpose_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: if either key is absent, its !! throws and the whole suggestions
      // list fails to parse.
      return GetSearchSuggestionQuery.Suggestion(
        text = _text!!,
        purpose = _purpose!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSearchSuggestionQuery.Suggestion,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("purpose")
      SearchPurpose_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.purpose)
    }
  }
}
