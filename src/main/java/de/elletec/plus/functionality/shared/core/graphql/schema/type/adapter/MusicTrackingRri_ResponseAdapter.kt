/*
 * Converts the MusicTrackingRri enum to and from a JSON string by way of fromRawValue and
 * rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTrackingRri

public object MusicTrackingRri_ResponseAdapter : Adapter<MusicTrackingRri> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MusicTrackingRri {
    // The !! turns a null read into a NullPointerException instead of letting null reach
    // fromRawValue.
    val rawValue = reader.nextString()!!
    return MusicTrackingRri.fromRawValue(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MusicTrackingRri,
  ) {
    // Emits rawValue as a JSON string, which is the same form fromJson accepts.
    writer.value(value.rawValue)
  }
}
