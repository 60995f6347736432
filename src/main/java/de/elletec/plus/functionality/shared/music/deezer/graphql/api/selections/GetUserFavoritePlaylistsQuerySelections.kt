/*
 * Describes the selection tree for one page of favorite playlists. The path runs `me` →
 * `favorites` → a Favorites fragment → `playlists(after: $cursor, first: $batchSize)`, which
 * yields page info and playlist edges. Each playlist node gets the typename and the minimal
 * playlist fragment fields. The lists are declared from the leaves upward, so each one is
 * initialized before the list that wraps it.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.MinimalPlaylistFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.FavoritePlaylistEdge
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Favorites
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PageInfo
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Playlist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUser
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.UserFavoritePlaylistConnection

object GetUserFavoritePlaylistsQuerySelections {
  /**
   * Paging info for the connection: a non-null `hasNextPage` and a nullable `endCursor`. By the
   * cursor convention, `endCursor` feeds the next request's `cursor` variable.
   */
  private val pageInfoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endCursor",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Fields of the minimal playlist fragment are read only when `__typename` is Playlist, its
   * single possible type.
   */
  private val playlistSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Playlist",
      possibleTypes = listOf("Playlist")
    ).selections(MinimalPlaylistFieldsSelections.selections).build()
  )

  /**
   * `node` is nullable, so an edge may hold no playlist.
   */
  private val playlistEdgeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Playlist.type
    ).selections(playlistSelections).build()
  )

  /**
   * `pageInfo` is non-null. `edges` is a non-null list whose elements are also non-null.
   */
  private val connectionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(pageInfoSelections).build(),
    CompiledField.Builder(
      name = "edges",
      type = FavoritePlaylistEdge.type.notNull().list().notNull()
    ).selections(playlistEdgeSelections).build()
  )

  /**
   * The argument names `after` and `first` map to the variables `cursor` and `batchSize`, which
   * the query must declare under those names. The connection may be null.
   */
  private val playlistsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "playlists",
      type = UserFavoritePlaylistConnection.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "after",
          value = CompiledVariable("cursor")
        ).build(),
        CompiledArgument.Builder(
          name = "first",
          value = CompiledVariable("batchSize")
        ).build()
      )
    ).selections(connectionSelections).build()
  )

  /**
   * Wraps `playlists` in a fragment on Favorites, with `__typename` selected beside it.
   */
  private val favoritesFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Favorites",
      possibleTypes = listOf("Favorites")
    ).selections(playlistsSelections).build()
  )

  /**
   * `favorites` is non-null, so once `me` is present this level is always expected in the
   * response.
   */
  private val favoritesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "favorites",
      type = Favorites.type.notNull()
    ).selections(favoritesFragmentSelections).build()
  )

  /**
   * The root selection is the nullable `me` field; a null there means nothing beneath it is read.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "me",
      type = PrivateUser.type
    ).selections(favoritesSelections).build()
  )
}
