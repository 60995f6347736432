/*
 * Declares the selection for an artwork image: a required absoluteUri string and an optional
 * altText string, exposed through fields, which returns the same prebuilt list on every access.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

internal object ArtworkImageSelections {
  private val __fields =
      listOf(
          CompiledField.Builder(
              name = "absoluteUri",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "altText",
              type = GraphQLString.type
          ).build()
      )

  val fields: List<CompiledField>
    get() = __fields
}
