/*
 * Writes a MagazineFavoriteFilterInput holding one required type field. Reading throws, because
 * input types never come back in responses.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineFavoriteFilterInput

object MagazineFavoriteFilterInput_InputAdapter : Adapter<MagazineFavoriteFilterInput> {
  /**
   * Always throws IllegalStateException, because this adapter only serializes request variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MagazineFavoriteFilterInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MagazineFavoriteFilterInput,
  ) {
    // type is required, so it is always written, and the caller must open and close the
    // surrounding JSON object.
    writer.name("type")
    // Reuses MagazineAssetType_ResponseAdapter to write the enum value.
    MagazineAssetType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
