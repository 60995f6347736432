/*
 * Writes the variables of TopicWorldContentByPathV2Query as JSON name-value pairs: the path as a
 * string, and offset and take as numbers. Reading variables back is rejected.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.TopicWorldContentByPathV2Query

internal object TopicWorldContentByPathV2Query_VariablesAdapter : Adapter<TopicWorldContentByPathV2Query> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldContentByPathV2Query {
    // Variables only travel outward, so this always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldContentByPathV2Query) {
    writer.name("path")
    StringAdapter.toJson(writer, customScalarAdapters, value.path)
    // E.g. offset 20 and take 10 produce "offset": 20, "take": 10 after the path pair; no object
    // is opened here.
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name("take")
    IntAdapter.toJson(writer, customScalarAdapters, value.take)
  }
}
