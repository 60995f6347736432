/*
 * Selects the two strings, code and message, that are read from a LiveEventError.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

object LiveEventErrorV2FragmentSelections {
  /**
   * Both fields are non-null, so any error item returned must carry a code and a message.
   */
  internal val fields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
