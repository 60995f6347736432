/*
 * Serializes the paging variables of GetSearchTopicWorldsV2Query, offset and take, using the same
 * names and order as the first topic-worlds adapter.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchTopicWorldsV2Query

internal object GetSearchTopicWorldsV2Query_VariablesAdapter : Adapter<GetSearchTopicWorldsV2Query> {
  /**
   * Variables are write only, so this direction throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchTopicWorldsV2Query {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * The names precede their Int values and no object is opened here. For example, offset 0 and
   * take 5 gives "offset":0,"take":5.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchTopicWorldsV2Query) {
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name("take")
    IntAdapter.toJson(writer, customScalarAdapters, value.take)
  }
}
