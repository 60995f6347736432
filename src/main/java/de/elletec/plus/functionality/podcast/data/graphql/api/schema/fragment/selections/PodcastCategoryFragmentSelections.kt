/*
 * Selects a podcast category's non-null id and its optional title, and fields returns the single
 * list built when the object is initialised.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

internal object PodcastCategoryFragmentSelections {
  private val __fields =
      listOf(
          CompiledField.Builder(
              name = "id",
              type = GraphQLID.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "title",
              type = GraphQLString.type
          ).build()
      )

  val fields: List<CompiledField>
    get() = __fields
}
