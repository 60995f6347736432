/*
 * Converts FlowMoodContextInput between a JSON string token and the Kotlin type. fromJson passes
 * the string read from the reader to FlowMoodContextInput.safeValueOf, and toJson writes the
 * value's rawValue.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.FlowMoodContextInput

@SuppressWarnings("DuplicatedCode", "LocalVariableName", "RedundantVisibilityModifier")
public object FlowMoodContextInput_ResponseAdapter : Adapter<FlowMoodContextInput> {
  /**
   * The !! makes a null result from nextString() fail with a NullPointerException before any
   * lookup happens.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FlowMoodContextInput
      = FlowMoodContextInput.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FlowMoodContextInput,
  ) {
    // Uses rawValue so the JSON carries the schema's spelling rather than the Kotlin member name.
    writer.value(value.rawValue)
  }
}
