/*
 * Writes GetFlowMoodQuery's single required variable, context, into a variables object the caller
 * opens; reading it back throws IllegalStateException.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetFlowMoodQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.FlowMoodContextInput_ResponseAdapter

object GetFlowMoodQuery_VariablesAdapter : Adapter<GetFlowMoodQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlowMoodQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlowMoodQuery) {
    writer.name("context")
    // The context value is written by FlowMoodContextInput_ResponseAdapter directly, without
    // obj(), so the output is whatever that adapter emits for one value.
    FlowMoodContextInput_ResponseAdapter.toJson(writer, customScalarAdapters, value.context)
  }
}
