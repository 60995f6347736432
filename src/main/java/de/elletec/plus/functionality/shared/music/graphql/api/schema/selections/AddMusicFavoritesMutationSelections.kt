/*
 * Declares the selection set for the batch add-favorites mutation, the plural form of
 * musicAddFavorite that takes a list of ids plus one shared origin.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean

internal object AddMusicFavoritesMutationSelections {
  /**
   * The type reads as [Boolean!]!: the list itself and each entry are non-null, so a null anywhere
   * breaks the declared schema type.
   */
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "musicAddFavorites",
        type = GraphQLBoolean.type.notNull().list().notNull()
      )
      .arguments(listOf(
        CompiledArgument.Builder("ids", CompiledVariable("ids")).build(),
        CompiledArgument.Builder("origin", CompiledVariable("origin")).build()
      )).build()
  )
}
