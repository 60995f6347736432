/*
 * Describes the short form of an album: __typename, id, displayTitle, type and an optional
 * releaseDate. It adds the cover from AlbumPictureSelections behind an Album type condition. The
 * fields are a subset of AlbumFieldsSelections with the same types, leaving out the counts,
 * contributors, tracks, windowing and flags.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.AlbumType
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Date
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLID
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString

object MinimalAlbumFieldsSelections {
  /**
   * releaseDate is the only nullable field listed directly. The cover's own nullability is set
   * inside AlbumPictureSelections.
   */
  private val __selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayTitle",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = AlbumType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "releaseDate",
      type = Date.type
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Album",
      possibleTypes = listOf(
        "Album"
      )
    ).selections(AlbumPictureSelections.__root).build()
  )

  val __root: List<CompiledSelection> = __selections
}
