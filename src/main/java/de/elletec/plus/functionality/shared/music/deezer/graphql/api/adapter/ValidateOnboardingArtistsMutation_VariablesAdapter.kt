/*
 * Serializes the onboarding artists-validation mutation's two variables in order, input then
 * context, into the caller's open JSON object. The input is nested through its input adapter, and
 * context is written by OnboardingContextInput_ResponseAdapter; reading variables back throws.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.ValidateOnboardingArtistsMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.OnboardingContextInput_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.ValidateOnboardingArtistsPickerStepInput_InputAdapter

object ValidateOnboardingArtistsMutation_VariablesAdapter : Adapter<ValidateOnboardingArtistsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateOnboardingArtistsMutation {
    // No response is ever decoded into the mutation's variables, so this path always fails.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateOnboardingArtistsMutation) {
    writer.name("input")
    // obj() opens and closes a JSON object around the picker-step input's fields.
    ValidateOnboardingArtistsPickerStepInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    writer.name("context")
    // Both keys are written on every call; neither variable is optional here.
    OnboardingContextInput_ResponseAdapter.toJson(writer, customScalarAdapters, value.context)
  }
}
