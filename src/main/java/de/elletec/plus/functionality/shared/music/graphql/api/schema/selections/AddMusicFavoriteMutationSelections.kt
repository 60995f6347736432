/*
 * Declares the selection set Apollo reads for the add-favorite mutation: a single non-null Boolean
 * field, musicAddFavorite, with no sub-selections.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean

internal object AddMusicFavoriteMutationSelections {
  /**
   * Both arguments are bound to operation variables by name, so id and origin must be supplied as
   * variables with exactly these names.
   */
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "musicAddFavorite",
        type = GraphQLBoolean.type.notNull()
      )
      .arguments(listOf(
        CompiledArgument.Builder("id", CompiledVariable("id")).build(),
        CompiledArgument.Builder("origin", CompiledVariable("origin")).build()
      )).build()
  )
}
