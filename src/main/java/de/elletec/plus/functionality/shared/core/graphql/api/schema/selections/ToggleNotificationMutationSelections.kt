package de.elletec.plus.functionality.shared.core.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Favorite
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

// Compiled selection set of the ToggleNotification mutation (an addFavorite call).
object ToggleNotificationMutationSelections {
  /**
   * id is declared non-null and ppid nullable. This is the same shape the ToggleNotification
   * response adapter parses under addFavorite.
   */
  private val favoriteFields = listOf(
        CompiledField.Builder(
        "id",
         GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
        "ppid",
         GraphQLString.type
        ).build()
      )

  /**
   * The data argument is bound to the operation variable also named data, and the result is a
   * non-null Favorite.
   */
  val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        "addFavorite",
         Favorite.type.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder("data",
            CompiledVariable("data")
            ).build()
          )).selections(favoriteFields
        ).build()
      )
}
