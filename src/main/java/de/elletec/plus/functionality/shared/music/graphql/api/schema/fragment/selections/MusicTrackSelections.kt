/*
 * Describes the fields the MusicTrack fragment selects, in the same order and with the same names
 * that MusicTrackImpl_ResponseAdapter expects. The nested album is selected as `__typename` plus a
 * MusicAlbum fragment reusing MusicAlbumSelections, which is the shape the adapter's Album reader
 * handles by reading the type name and then rewinding. The private album list is declared first so
 * it exists when selections is built.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicAlbum

/**
 * Compiled selections of the MusicTrack fragment
 */
object MusicTrackSelections {
  /**
   * The MusicAlbum fragment's fields sit in the same object as `__typename` rather than under
   * their own key, which is why the album adapter reads that object twice.
   */
  private val albumSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "MusicAlbum",
        possibleTypes = listOf("MusicAlbum")
      ).selections(
        selections = MusicAlbumSelections.selections
      ).build()
  )

  /**
   * album has no `notNull()`, matching the nullable Album in the data class; the other four fields
   * are required and are unwrapped with `!!` when the response is parsed.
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
        name = "album",
        type = MusicAlbum.type
      ).selections(
        selections = albumSelections
      ).build()
  )
}
