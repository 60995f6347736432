/*
 * Translates PlayerModuleConfigPlatform between JSON and Kotlin, looking the read string up with
 * safeValueOf and emitting rawValue when writing.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PlayerModuleConfigPlatform

object PlayerModuleConfigPlatform_ResponseAdapter : Adapter<PlayerModuleConfigPlatform> {
  /**
   * Because of the !!, a JSON null for this enum ends in a NullPointerException and never reaches
   * safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayerModuleConfigPlatform = PlayerModuleConfigPlatform.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerModuleConfigPlatform,
  ) {
    writer.value(value.rawValue)
  }
}
