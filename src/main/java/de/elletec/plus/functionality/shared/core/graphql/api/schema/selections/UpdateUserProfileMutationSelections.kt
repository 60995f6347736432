/*
 * Describes what the UpdateUserProfile mutation reads back: updateProfile, called with the data
 * variable, returns a non-null Profile with seven non-null fields.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Profile
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ProfileType

// Compiled selection set of the UpdateUserProfile mutation.
object UpdateUserProfileMutationSelections {
  /**
   * These are the same seven fields that AddUserProfile selects, and the data source maps them
   * into Profile, with type going through toProfileType. The list must stay above selections,
   * which reads it at initialization.
   */
  private val profileFields = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("accountId", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("imageId", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("jwt", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("personalizationId", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("type", ProfileType.type.notNull()).build()
      )

  /**
   * data binds to the variable that UpdateUserProfileMutation_VariablesAdapter writes.
   */
  val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("updateProfile", Profile.type.notNull())
          .arguments(listOf(CompiledArgument.Builder("data", CompiledVariable("data")).build()))
          .selections(profileFields)
          .build()
      )
}
