/*
 * Serializes the MusicFavoritOrigin enum as a JSON string. The string is read into fromRawValue
 * and written from rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicFavoritOrigin

public object MusicFavoritOrigin_ResponseAdapter : Adapter<MusicFavoritOrigin> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MusicFavoritOrigin {
    // The !! throws a NullPointerException on a null read, so fromRawValue only ever receives a
    // string.
    val rawValue = reader.nextString()!!
    return MusicFavoritOrigin.fromRawValue(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MusicFavoritOrigin,
  ) {
    writer.value(value.rawValue)
  }
}
