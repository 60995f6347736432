/*
 * Describes the DeleteFavorite mutation's selection: one non-null Boolean deleteFavorite field
 * whose data argument comes from the operation variable named data.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean

// Compiled selection set of the DeleteFavorite mutation.
object DeleteFavoriteMutationSelections {
  /**
   * The result is a scalar, so no selections() call follows arguments().
   */
  val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        "deleteFavorite",
         GraphQLBoolean.type.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder("data",
            CompiledVariable("data")
            ).build()
          )).build()
      )
}
