/*
 * Moves the MusicTeaserRowLayout enum in and out of JSON as one string, with fromRawValue used for
 * input and rawValue for output.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserRowLayout

public object MusicTeaserRowLayout_ResponseAdapter : Adapter<MusicTeaserRowLayout> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MusicTeaserRowLayout {
    // A null string fails the !! with a NullPointerException before the enum lookup.
    val rawValue = reader.nextString()!!
    return MusicTeaserRowLayout.fromRawValue(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MusicTeaserRowLayout,
  ) {
    // The rawValue string written here is the same form that fromJson passes to fromRawValue.
    writer.value(value.rawValue)
  }
}
