/*
 * Describes the fields read for a music track: an id, title and duration that may not be null,
 * plus an optional album. The album nests the complete album selections through a MusicAlbum
 * fragment. A track therefore also reads the album's images and artists, and each artist brings
 * its own image list.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicAlbum

object MusicTrackFieldsSelections {
  /**
   * The album selections are read while this object initializes, so they must never depend in turn
   * on these track selections.
   */
  private val albumSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "__typename",
      GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "MusicAlbum",
      possibleTypes = listOf("MusicAlbum")
    )
    .selections(
      MusicAlbumFieldsSelections.selections
    )
    .build()
  )

  /**
   * album is nullable. When it is present, its __typename decides whether the MusicAlbum fragment
   * applies.
   */
  val selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      "id",
      GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "title",
      GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "duration",
      GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "album",
      MusicAlbum.type
    )
    .selections(
      selections = albumSelections
    )
    .build()
  )
}
