/*
 * Writes GetTrackMixQuery's two required variables, the string trackId followed by the integer
 * batchSize, into an object the caller opens; parsing throws.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetTrackMixQuery

object GetTrackMixQuery_VariablesAdapter : Adapter<GetTrackMixQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTrackMixQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTrackMixQuery) {
    writer.name("trackId")
    StringAdapter.toJson(writer, customScalarAdapters, value.trackId)
    // batchSize is required like trackId, so a call with batchSize 25 always sends "batchSize": 25
    // after the trackId key.
    writer.name("batchSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.batchSize)
  }
}
