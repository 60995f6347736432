/*
 * Serializes a ValidateOnboardingArtistsPickerStepInput as one artistIds string array. Any attempt
 * to read the type from JSON throws IllegalStateException.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.ValidateOnboardingArtistsPickerStepInput

public object ValidateOnboardingArtistsPickerStepInput_InputAdapter : Adapter<ValidateOnboardingArtistsPickerStepInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateOnboardingArtistsPickerStepInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits only the artistIds pair, so the surrounding object has to be open already. Ids keep
   * their list order, and an empty list is written as [].
   */
  public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ValidateOnboardingArtistsPickerStepInput) {
    writer.name("artistIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.artistIds)
  }
}
