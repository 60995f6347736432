/*
 * Describes, as Apollo compiled selections, a favorites query. getFavoritesV3 takes a contentType
 * variable and holds an elements list, and each element yields its __typename plus Movie or Format
 * teaser fields chosen by that type name. The per-type wrappers are declared before
 * favoriteElementSelections because object initializers run in order, and a list referenced before
 * its initializer has run would still be null.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FavoriteElementV3
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FavoritesV3
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserFormatSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserMovieSelections

object GetFavoritesWatchQuerySelections {
  /**
   * Reached only through the Movie fragment of favoriteElementSelections; the same condition is
   * checked again here before the shared movie teaser fields are applied.
   */
  private val movieTeaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Movie",
      possibleTypes = listOf(
      "Movie"
      )
    ).selections(TeaserMovieSelections.movieSelections)
    .build()
  )

  /**
   * Format counterpart, reading TeaserFormatSelections.selections under the same two-level check.
   */
  private val formatTeaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Format",
      possibleTypes = listOf(
      "Format"
      )
    ).selections(TeaserFormatSelections.selections)
    .build()
  )

  /**
   * Per-element selections. Example: an element with __typename "Format" skips the Movie fragment,
   * enters formatTeaserSelections and receives the Format teaser fields. An element of any other
   * type gets only __typename.
   */
  private val favoriteElementSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Movie",
      possibleTypes = listOf(
      "Movie"
      )
    ).selections(movieTeaserSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Format",
      possibleTypes = listOf(
      "Format"
      )
    ).selections(formatTeaserSelections)
    .build()
  )

  /**
   * Typed [FavoriteElementV3] with no notNull, so elements may be absent or may contain null
   * entries.
   */
  private val elementsFieldSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "elements",
      type = FavoriteElementV3.type.list()
    ).selections(favoriteElementSelections)
    .build()
  )

  /**
   * Root field, declared non-null and taking the contentType variable. As an argument value,
   * contentType also becomes part of this field's key in Apollo's normalized cache.
   */
  private val favoritesV3Selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "getFavoritesV3",
      type = FavoritesV3.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "contentType",
        value = CompiledVariable("contentType")
      ).build()
    ))
    .selections(elementsFieldSelections)
    .build()
  )

  /**
   * Public entry point; returns the prebuilt root list on each access.
   */
  val selections: List<CompiledField>
    get() = favoritesV3Selections
}
