/*
 * Selects a track's album through three layers: the album field, an Album fragment, and inside it
 * the minimal album fields plus a takedown flag and a fallback album. The fallback again receives
 * only the minimal album fields. Each private list is the child set of the one below it, so they
 * are declared from the innermost outward.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Album
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString

public object TrackAlbumFieldsSelections {
  /**
   * The fallback gets the minimal album fields but no fallback of its own, so the nesting stops
   * one level down.
   */
  private val fallbackSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Album",
      possibleTypes = listOf("Album")
    ).selections(MinimalAlbumFieldsSelections.__root).build()
  )

  /**
   * Fields applied inside the Album fragment. isTakenDown is non-null. fallback is a second,
   * nullable Album, so a response may carry it alongside the flag or leave it null.
   */
  private val albumSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Album",
      possibleTypes = listOf("Album")
    ).selections(MinimalAlbumFieldsSelections.__root).build(),
    CompiledField.Builder(
      name = "isTakenDown",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fallback",
      type = Album.type
    ).selections(fallbackSelections).build()
  )

  /**
   * Wraps albumSelections in an Album fragment. __typename is selected so the condition can be
   * checked against the album's runtime type.
   */
  private val albumFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Album",
      possibleTypes = listOf("Album")
    ).selections(albumSelections).build()
  )

  /**
   * album is nullable; when it is null, none of the nested fragments apply.
   */
  public val selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "album",
      type = Album.type
    ).selections(albumFragmentSelections).build()
  )
}
