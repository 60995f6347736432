/*
 * Serializes OnboardingContextInput as one JSON string and parses it back. fromJson looks up the
 * string read from the reader with OnboardingContextInput.safeValueOf, and toJson writes rawValue,
 * keeping both directions on the schema's spelling.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.OnboardingContextInput

@SuppressWarnings("DuplicatedCode", "LocalVariableName", "RedundantVisibilityModifier")
public object OnboardingContextInput_ResponseAdapter : Adapter<OnboardingContextInput> {
  /**
   * A null from nextString() is not passed on: the !! throws a NullPointerException first.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingContextInput
      = OnboardingContextInput.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnboardingContextInput,
  ) {
    // Writes rawValue as a JSON string at the writer's current position.
    writer.value(value.rawValue)
  }
}
