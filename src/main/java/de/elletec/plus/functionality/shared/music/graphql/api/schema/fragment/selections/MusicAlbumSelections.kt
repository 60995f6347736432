/*
 * Describes the fields the MusicAlbum fragment selects as a tree of compiled selections. The
 * public list holds the album's own fields and nests two private lists: artistSelections under
 * artist, and fragmentSelections under images, which pulls in MusicImagesSelections through a type
 * condition on MusicProxyImage. The private lists are declared first because Kotlin initialises
 * object properties in declaration order, so a later declaration would still be null when
 * selections is built.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicAlbumType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicArtist
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicProxyImage

/**
 * Compiled selections of the MusicAlbum fragment
 */
object MusicAlbumSelections {
  /**
   * The artist contributes only its non-null name.
   */
  private val artistSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * `__typename` is selected beside the fragment so the inner url and size fields apply only to an
   * image whose type is MusicProxyImage, the single possible type listed.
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
   * The fields without `notNull()` (releaseDate, type and artist) may be null. For images,
   * `notNull().list()` makes the list itself nullable while each element in it is non-null.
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
        name = "releaseDate",
        type = DateTime.type
      ).build(),
      CompiledField.Builder(
        name = "type",
        type = MusicAlbumType.type
      ).build(),
      CompiledField.Builder(
        name = "images",
        type = MusicProxyImage.type.notNull().list()
      ).selections(
        selections = fragmentSelections
      ).build(),
      CompiledField.Builder(
        name = "artist",
        type = MusicArtist.type
      ).selections(
        selections = artistSelections
      ).build()
  )
}
