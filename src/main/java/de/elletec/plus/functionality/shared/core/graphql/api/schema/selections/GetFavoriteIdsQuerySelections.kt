/*
 * Describes the GetFavoriteIds query's selection. getFavoritesV3 is called with the contentType
 * variable and returns a non-null FavoritesV3 whose elements are fetched with __typename plus an
 * id. Each concrete element type is requested through an inline fragment keyed by its type name.
 * The response therefore tells which kind each favorite is and gives only its id.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FavoriteElementV3
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FavoritesV3
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

// Compiled selection set of the GetFavoriteIds query.
object GetFavoriteIdsQuerySelections {
  private val movieFields = listOf(
        CompiledField.Builder(
        "id",
         GraphQLID.type.notNull()
        ).build()
      )

  private val formatFields = listOf(
        CompiledField.Builder(
        "id",
         GraphQLID.type.notNull()
        ).build()
      )

  private val podcastFields = listOf(
        CompiledField.Builder(
        "id",
         GraphQLID.type.notNull()
        ).build()
      )

  private val podcastFields_ = listOf(
        CompiledField.Builder(
        "id",
         GraphQLID.type.notNull()
        ).build()
      )

  private val podcastEpisodeFields_ = listOf(
        CompiledField.Builder(
        "id",
         GraphQLID.type.notNull()
        ).build()
      )

  /**
   * __typename is selected so a reader can tell which fragment applies to each element. Format
   * appears in two fragments, one using formatFields and one using podcastFields_, and both select
   * only a non-null id.
   */
  private val elementSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        "__typename",
         GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder("Movie",
            listOf("Movie")).selections(movieFields
        ).build(),
        CompiledFragment.Builder("Format",
            listOf("Format")).selections(formatFields
        ).build(),
        CompiledFragment.Builder("Podcast",
            listOf("Podcast")).selections(podcastFields
        ).build(),
        CompiledFragment.Builder("Format",
            listOf("Format")).selections(podcastFields_
        ).build(),
        CompiledFragment.Builder("PodcastEpisode",
            listOf("PodcastEpisode")).selections(podcastEpisodeFields_
        ).build()
      )

  /**
   * elements has no notNull() at either level, so the list itself and any entry in it may be null.
   */
  private val elementsFieldSelections = listOf(
        CompiledField.Builder(
        "elements",
         FavoriteElementV3.type.list()
        ).selections(elementSelections
        ).build()
      )

  /**
   * The vals are declared from the inside out: fragment fields, then elementSelections, then
   * elementsFieldSelections, then this root field. Each one must be initialised before the val
   * that wraps it.
   */
  val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        "getFavoritesV3",
         FavoritesV3.type.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder("contentType",
            CompiledVariable("contentType")
            ).build()
          )).selections(elementsFieldSelections
        ).build()
      )
}
