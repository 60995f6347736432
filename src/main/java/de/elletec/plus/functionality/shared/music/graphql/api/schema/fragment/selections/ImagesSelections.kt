/*
 * Defines two non-null string fields, url and size, to select on an image object; the list is
 * built once when the object is first used and holds no other state.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

object ImagesSelections {
  val selections: List<CompiledSelection> =
      listOf(
      CompiledField.Builder(
        name = "url",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "size",
        type = GraphQLString.type.notNull()
      ).build()
  )
}
