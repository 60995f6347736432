/*
 * Reads and writes the MusicPagePurpose enum as the JSON string held in its rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicPagePurpose

public object MusicPagePurpose_ResponseAdapter : Adapter<MusicPagePurpose> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MusicPagePurpose {
    // A null from the reader stops at the !! with a NullPointerException, and fromRawValue is not
    // called.
    val rawValue = reader.nextString()!!
    return MusicPagePurpose.fromRawValue(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MusicPagePurpose,
  ) {
    // Outputs rawValue as a JSON string, matching the form that fromJson expects.
    writer.value(value.rawValue)
  }
}
