/*
 * Serializes the offset and take paging variables of GetSearchTopicWorldsQuery through an Apollo
 * Adapter that only writes.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchTopicWorldsQuery

internal object GetSearchTopicWorldsQuery_VariablesAdapter : Adapter<GetSearchTopicWorldsQuery> {
  /**
   * Any attempt to read the variables back throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchTopicWorldsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Both values are non-null Ints. Offset 20 with take 10 writes "offset":20,"take":10 into the
   * already open variables object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchTopicWorldsQuery) {
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name("take")
    IntAdapter.toJson(writer, customScalarAdapters, value.take)
  }
}
