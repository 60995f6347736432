/*
 * Writes the variables of TopicWorldByPathV2Query as JSON for an Apollo request, as a single
 * "path" pair through StringAdapter. The adapter works in one direction only.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.TopicWorldByPathV2Query

internal object TopicWorldByPathV2Query_VariablesAdapter : Adapter<TopicWorldByPathV2Query> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldByPathV2Query {
    // Variables are only sent and never parsed back, so any read fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldByPathV2Query) {
    // Writes only the name-value pair and opens no JSON object of its own.
    writer.name("path")
    StringAdapter.toJson(writer, customScalarAdapters, value.path)
  }
}
