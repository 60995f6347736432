/*
 * Binds EpisodeType to its string form in JSON, reading a string and resolving it with
 * safeValueOf, and writing rawValue as a string.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType

public object EpisodeType_ResponseAdapter : Adapter<EpisodeType> {
  /**
   * The !! turns a null token into a NullPointerException instead of producing a null enum.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EpisodeType = EpisodeType.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EpisodeType,
  ) {
    writer.value(value.rawValue)
  }
}
