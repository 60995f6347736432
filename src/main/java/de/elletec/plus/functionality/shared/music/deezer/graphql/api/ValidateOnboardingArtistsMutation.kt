/*
 * Sends a GraphQL mutation that submits the artists a user picked during onboarding, together with
 * an onboarding context, and reads back a single status flag. It takes two variables, input and
 * context, and both are marked non-null in the document. The variables adapter writes them from
 * this instance, and the response adapter turns the reply into Data holding
 * validateOnboardingArtistsPickerStep.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.ValidateOnboardingArtistsMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.ValidateOnboardingArtistsMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.ValidateOnboardingArtistsMutationSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.OnboardingContextInput
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.ValidateOnboardingArtistsPickerStepInput

/**
 * Validate artists picked by a user during the onboarding process
 */
public data class ValidateOnboardingArtistsMutation(
  public val input: ValidateOnboardingArtistsPickerStepInput,
  public val context: OnboardingContextInput,
) : Mutation<ValidateOnboardingArtistsMutation.Data> {
  override fun id(): String = "7ddb0983eadb77076461834840cbbe8a1012415b12ee429a2bb65ecb936727e0"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "ValidateOnboardingArtists"

  /**
   * The document declares both $input and $context as required (!), so the variables written here
   * must carry both for the server to run the operation.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      ValidateOnboardingArtistsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = ValidateOnboardingArtistsMutation_ResponseAdapter.Data.obj()

  /**
   * Root field named data, typed as the schema's Mutation type, with the selections for
   * validateOnboardingArtistsPickerStep and its status field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Mutation.type
  )
  .selections(ValidateOnboardingArtistsMutationSelections.root)
  .build()

  public data class Data(
    public val validateOnboardingArtistsPickerStep: ValidateOnboardingArtistsPickerStep,
  ) : Mutation.Data

  /**
   * status is a non-null Boolean and the only selected field. This type attaches no meaning to
   * true or false beyond holding the server's value.
   */
  public data class ValidateOnboardingArtistsPickerStep(
    public val status: Boolean,
  )

  public companion object {
    /**
     * Passes both variables to the single field validateOnboardingArtistsPickerStep and selects
     * only status, so unlike the playlist update this document needs no fragment definitions.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation ValidateOnboardingArtists(\$input: ValidateOnboardingArtistsPickerStepInput!, \$context: OnboardingContextInput!) { validateOnboardingArtistsPickerStep(input: \$input, context: \$context) { status } }"
  }
}
