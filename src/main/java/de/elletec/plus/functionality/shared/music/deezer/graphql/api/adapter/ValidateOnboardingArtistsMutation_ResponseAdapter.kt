/*
 * Converts the JSON response of the onboarding artists validation mutation into Kotlin objects and
 * back: Data requires a validateOnboardingArtistsPickerStep object, which in turn requires a
 * Boolean status. Each fromJson loops over selectName until it returns something other than 0,
 * keeps the last value seen, and then unwraps it with !!. A response without either field
 * therefore throws a NullPointerException. toJson writes the single field of each level under its
 * name.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.ValidateOnboardingArtistsMutation

object ValidateOnboardingArtistsMutation_ResponseAdapter {
  object Data : Adapter<ValidateOnboardingArtistsMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("validateOnboardingArtistsPickerStep")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateOnboardingArtistsMutation.Data {
      var _validateOnboardingArtistsPickerStep:
          ValidateOnboardingArtistsMutation.ValidateOnboardingArtistsPickerStep? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the braces of the nested object, so ValidateOnboardingArtistsPickerStep
          // only deals with its fields.
          0 -> _validateOnboardingArtistsPickerStep = ValidateOnboardingArtistsPickerStep.obj().fromJson(reader, customScalarAdapters = customScalarAdapters)
          else -> break
        }
      }
      return ValidateOnboardingArtistsMutation.Data(
        validateOnboardingArtistsPickerStep = _validateOnboardingArtistsPickerStep!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ValidateOnboardingArtistsMutation.Data) {
      writer.name("validateOnboardingArtistsPickerStep")
      ValidateOnboardingArtistsPickerStep.obj().toJson(writer, customScalarAdapters =
          customScalarAdapters, value = value.validateOnboardingArtistsPickerStep)
    }
  }

  object ValidateOnboardingArtistsPickerStep : Adapter<ValidateOnboardingArtistsMutation.ValidateOnboardingArtistsPickerStep> {
    private val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateOnboardingArtistsMutation.ValidateOnboardingArtistsPickerStep {
      var __status: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter reads a JSON true or false. A false status is a valid value and is
          // kept, unlike a missing one.
          0 -> __status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ValidateOnboardingArtistsMutation.ValidateOnboardingArtistsPickerStep(
        status = __status!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ValidateOnboardingArtistsMutation.ValidateOnboardingArtistsPickerStep) {
      writer.name("status")
      // status is written as a plain JSON boolean under the status name.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
