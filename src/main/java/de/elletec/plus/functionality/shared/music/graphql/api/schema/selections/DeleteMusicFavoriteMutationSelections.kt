/*
 * Declares the selection set for removing a music favourite: one non-null Boolean field,
 * musicDeleteFavorite, mirroring the add mutation but without an origin argument; its id argument
 * comes from the operation variable named id.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean

internal object DeleteMusicFavoriteMutationSelections {
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "musicDeleteFavorite",
        type = GraphQLBoolean.type.notNull()
      )
      .arguments(listOf(
        CompiledArgument.Builder("id", CompiledVariable("id")).build()
      )).build()
  )
}
