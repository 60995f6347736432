/*
 * Serializes a SearchRRNList input by writing its rrnList field as a JSON array of strings, in
 * list order, into an object the caller has already opened; reading one back is refused.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchRRNList
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list

object SearchRRNList_InputAdapter : Adapter<SearchRRNList> {
  /**
   * Parsing is refused because input objects only travel in requests, never in responses.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchRRNList =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchRRNList,
  ) {
    writer.name("rrnList")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.rrnList)
  }
}
