/*
 * Reads and writes the MusicTeaserRowType enum as the JSON string that rawValue carries.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserRowType

public object MusicTeaserRowType_ResponseAdapter : Adapter<MusicTeaserRowType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MusicTeaserRowType {
    // The !! throws a NullPointerException when the reader yields null, so fromRawValue never sees
    // a missing value.
    val rawValue = reader.nextString()!!
    return MusicTeaserRowType.fromRawValue(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MusicTeaserRowType,
  ) {
    // Writes rawValue as a string, which is the form fromJson reads back.
    writer.value(value.rawValue)
  }
}
