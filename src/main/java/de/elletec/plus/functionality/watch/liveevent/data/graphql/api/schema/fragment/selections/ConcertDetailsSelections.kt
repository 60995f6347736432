/*
 * Lists the four fields requested for concert details, all nullable at the top level.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

object ConcertDetailsSelections {
  /**
   * lineUp may be null as a whole, but any entry it holds is declared as a non-null string.
   */
  internal val fields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "series",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "venue",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "artist",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lineUp",
      type = GraphQLString.type.notNull().list()
    ).build()
  )
}
