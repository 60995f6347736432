/*
 * Describes the fields the MusicArtist fragment selects: id, name and universalLink, plus an
 * images list. Each image is typed by `__typename` and read through MusicImagesSelections. The
 * private list is declared above selections so it is initialised before selections uses it.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicProxyImage

/**
 * Compiled selections of the MusicArtist fragment
 */
object MusicArtistSelections {
  /**
   * Each image selects `__typename` and, only when that is MusicProxyImage, the url and size
   * fields from MusicImagesSelections.
   */
  private val fragmentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "MusicProxyImage",
        possibleTypes = listOf("MusicProxyImage")
      ).selections(
        selections = MusicImagesSelections.selections
      ).build()
  )

  /**
   * Every scalar here is non-null, while the images list may be null even though its elements may
   * not.
   */
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "universalLink",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "images",
        type = MusicProxyImage.type.notNull().list()
      ).selections(
        selections = fragmentSelections
      ).build()
  )
}
