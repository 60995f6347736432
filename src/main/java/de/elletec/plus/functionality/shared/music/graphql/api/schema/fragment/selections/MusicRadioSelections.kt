/*
 * Describes the fields the MusicRadio fragment selects, with three of them renamed by aliases so
 * that the response keys differ from the schema field names. Images are typed by `__typename` and
 * read through MusicImagesSelections when the type is MusicProxyImage. The private image list is
 * declared first so that it is initialised before selections uses it.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLFloat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicProxyImage

/**
 * Compiled selections of the MusicRadio fragment
 */
object MusicRadioSelections {
  /**
   * This list has the same image structure as the album, artist and playlist selections:
   * `__typename` plus a fragment on MusicProxyImage.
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
   * With the aliases, the response carries name as radioTitle, title as trackTitle and playlist as
   * radioUrl. adTag and presentedBy may be null, validUntil is a required float, and the images
   * list may be null but holds non-null elements.
   */
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "adTag",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
      ).alias("radioTitle").build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type.notNull()
      ).alias("trackTitle").build(),
      CompiledField.Builder(
        name = "artistName",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "playlist",
        type = GraphQLString.type.notNull()
      ).alias("radioUrl").build(),
      CompiledField.Builder(
        name = "presentedBy",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "validUntil",
        type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "images",
        type = MusicProxyImage.type.notNull().list()
      ).selections(
        selections = fragmentSelections
      ).build()
  )
}
