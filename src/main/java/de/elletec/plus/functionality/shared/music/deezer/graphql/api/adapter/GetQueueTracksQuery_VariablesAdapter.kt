/*
 * Writes GetQueueTracksQuery's variables, a list of track ids and the integer first, as two
 * always-present keys; reading variables throws.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetQueueTracksQuery

object GetQueueTracksQuery_VariablesAdapter : Adapter<GetQueueTracksQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetQueueTracksQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetQueueTracksQuery) {
    writer.name("trackIds")
    // trackIds becomes a JSON array in list order, so ["a", "b"] stays ["a", "b"] and an empty
    // list is sent as [] rather than left out.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.trackIds)
    writer.name("first")
    IntAdapter.toJson(writer, customScalarAdapters, value.first)
  }
}
