/*
 * Writes a PrhAudiobookPictureRequest as input-object fields in the order height, name, quality,
 * width. height and width are written every time, and name and quality only when set. Decoding the
 * type is refused.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPictureRequest
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

object PrhAudiobookPictureRequest_InputAdapter : Adapter<PrhAudiobookPictureRequest> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PrhAudiobookPictureRequest {
    // The type is only sent in requests, so reading it from a response throws at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PrhAudiobookPictureRequest,
  ) {
    // height is a plain Int, so it is written unconditionally through the non-null IntAdapter; a
    // 300 by 200 request, for example, emits "height":300 here.
    writer.name("height")
    IntAdapter.toJson(writer, customScalarAdapters, value.height)
    // An absent name is left out of the request, while Present(null) writes "name":null through
    // the nullable String adapter.
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
    // quality follows the same rule as name: the key is skipped when absent and written with null
    // or an Int when present.
    if (value.quality is Optional.Present) {
      writer.name("quality")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.quality)
    }
    // width, like height, is always written, so it appears last after any optional keys.
    writer.name("width")
    IntAdapter.toJson(writer, customScalarAdapters, value.width)
  }
}
