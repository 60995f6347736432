/*
 * Converts the MediaTier enum to and from the plain JSON string kept in its rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier

public object MediaTier_ResponseAdapter : Adapter<MediaTier> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MediaTier {
    // A null result fails at the !! with a NullPointerException before it can reach fromRawValue.
    val rawValue = reader.nextString()!!
    return MediaTier.fromRawValue(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MediaTier,
  ) {
    // Writes rawValue as a bare JSON string, which is the same form fromJson reads.
    writer.value(value.rawValue)
  }
}
