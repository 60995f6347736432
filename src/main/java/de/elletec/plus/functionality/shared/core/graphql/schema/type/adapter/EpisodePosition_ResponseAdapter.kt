/*
 * Lets the JSON layer read and write EpisodePosition: the incoming string goes through
 * safeValueOf, and the outgoing value is written as its rawValue string.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodePosition

public object EpisodePosition_ResponseAdapter : Adapter<EpisodePosition> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EpisodePosition = EpisodePosition.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EpisodePosition,
  ) {
    // Writes a bare string value, so the enclosing field name or array slot has to be set up by
    // the caller.
    writer.value(value.rawValue)
  }
}
