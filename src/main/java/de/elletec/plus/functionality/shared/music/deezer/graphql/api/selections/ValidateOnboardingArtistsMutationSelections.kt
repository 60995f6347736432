/*
 * Describes the mutation that validates the onboarding artists picker step and reads back only a
 * boolean status. Two operation variables, context and input, are passed as arguments of the same
 * names, and the result tree has a single non-null leaf.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.ValidateOnboardingArtistsPickerStepOutput

public object ValidateOnboardingArtistsMutationSelections {
  /**
   * status is non-null, so every successful response must contain true or false; a null status
   * fails parsing.
   */
  private val __status: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "status",
          type = GraphQLBoolean.type.notNull()
        ).build()
      )

  /**
   * Both arguments are variable references, and their order here has no effect on which value goes
   * to which argument, because each is matched by name.
   */
  private val __validateOnboardingArtistsPickerStep: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "validateOnboardingArtistsPickerStep",
          type = ValidateOnboardingArtistsPickerStepOutput.type.notNull()
        )
      .arguments(listOf(
        CompiledArgument.Builder(name = "context", value = CompiledVariable("context"))
      .build(),
        CompiledArgument.Builder(name = "input", value = CompiledVariable("input"))
      .build()))
      .selections(__status)
      .build()
      )

  public val root: List<CompiledSelection> = __validateOnboardingArtistsPickerStep
}
