/*
 * Writes a DeezerAudiobookPictureRequest as GraphQL input JSON and refuses to read one. toJson
 * emits only name/value pairs, so the caller must already have begun a JSON object on the writer
 * and closes it afterwards.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPictureRequest
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.present

public object DeezerAudiobookPictureRequest_InputAdapter : Adapter<DeezerAudiobookPictureRequest> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeezerAudiobookPictureRequest {
    // Any attempt to decode this type throws, so the adapter works in the writing direction only.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeezerAudiobookPictureRequest,
  ) {
    // height and width are plain Ints with no Optional wrapper, so both keys appear in every
    // request.
    writer.name("height")
    IntAdapter.toJson(writer, customScalarAdapters, value.height)
    // An Absent quality leaves the key out entirely, while Present(null) writes an explicit JSON
    // null.
    if (value.quality is Optional.Present) {
      writer.name("quality")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.quality)
    }
    writer.name("width")
    IntAdapter.toJson(writer, customScalarAdapters, value.width)
  }
}
