/*
 * Writes an ImageFormatName input object holding its single name field. Reading is refused because
 * input types never appear in responses.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName

object ImageFormatName_InputAdapter : Adapter<ImageFormatName> {
  /**
   * Always throws IllegalStateException, because this adapter only serializes.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageFormatName =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ImageFormatName,
  ) {
    writer.name("name")
    // ImageFormatNames_ResponseAdapter writes the value, so a response adapter is reused here for
    // input serialization.
    ImageFormatNames_ResponseAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
