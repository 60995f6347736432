/*
 * Declares the selection Apollo reads for the Deezer flow configuration query: deezerFlowConfigs
 * returns a list of FlowDeezer objects, each selecting the four fields in the private list, which
 * is declared first because the object initialises its properties in order.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FlowDeezer
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

internal object DeezerFlowConfigsQuerySelections {
  /**
   * id and both image strings are non-null, so every entry that is present carries them; only
   * displayName may be null.
   */
  private val deezerFlowConfigsSelections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "darkImage",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "displayName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "lightImage",
        type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * The list and its entries are both nullable ([FlowDeezer]), so the whole field or single
   * entries can come back null.
   */
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "deezerFlowConfigs",
        type = FlowDeezer.type.list()
      )
      .selections(deezerFlowConfigsSelections)
      .build()
  )
}
