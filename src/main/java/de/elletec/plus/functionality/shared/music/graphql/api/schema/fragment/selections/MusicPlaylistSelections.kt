/*
 * Describes the fields the MusicPlaylist fragment selects: id, title, universalLink, duration,
 * tracksCount and an images list. Image objects are read through `__typename` and the
 * MusicProxyImage type condition that reuses MusicImagesSelections. The private image list comes
 * first so it is already built when selections refers to it during object initialisation.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicProxyImage

/**
 * Compiled selections of the MusicPlaylist fragment
 */
object MusicPlaylistSelections {
  /**
   * `__typename` lets the fragment on MusicProxyImage, its only possible type, decide whether url
   * and size are read from an image.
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
   * duration and tracksCount are non-null integers. images is the only field here that may be null
   * as a whole, and its elements are non-null.
   */
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "universalLink",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "duration",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "tracksCount",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "images",
        type = MusicProxyImage.type.notNull().list()
      ).selections(
        selections = fragmentSelections
      ).build()
  )
}
