/*
 * Describes the DeleteUserProfile mutation's selection: one non-null Boolean deleteProfile field
 * with no nested selections.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean

// Compiled selection set of the DeleteUserProfile mutation.
object DeleteUserProfileMutationSelections {
  /**
   * The argument and variable names differ. The schema argument profileId takes its value from the
   * operation variable id, so renaming either one changes the request.
   */
  val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        "deleteProfile",
         GraphQLBoolean.type.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder("profileId",
            CompiledVariable("id")
            ).build()
          )).build()
      )
}
