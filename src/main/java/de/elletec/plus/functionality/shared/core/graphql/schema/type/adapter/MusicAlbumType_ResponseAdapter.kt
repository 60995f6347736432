/*
 * Handles the MusicAlbumType enum in GraphQL JSON: it reads a string and maps it through
 * fromRawValue, and on output it writes rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicAlbumType

public object MusicAlbumType_ResponseAdapter : Adapter<MusicAlbumType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MusicAlbumType {
    // The !! turns a null from the reader into a NullPointerException, so this adapter never
    // returns a null value.
    val rawValue = reader.nextString()!!
    return MusicAlbumType.fromRawValue(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MusicAlbumType,
  ) {
    writer.value(value.rawValue)
  }
}
