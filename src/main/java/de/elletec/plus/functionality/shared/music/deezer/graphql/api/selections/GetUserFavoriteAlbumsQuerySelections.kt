/*
 * Describes the selection tree for one page of favorite albums. The path runs `me` → `favorites` →
 * a Favorites fragment → `albums(after: $cursor, first: $batchSize)`, which returns page info and
 * album edges. Each album node carries the minimal album fragment fields, an `isTakenDown` flag
 * and a `fallback` album. As in the other queries here, the private lists are declared innermost
 * first, each feeding the next, and end in the public `selections`.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.MinimalAlbumFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Album
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.FavoriteAlbumEdge
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Favorites
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PageInfo
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUser
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.UserFavoriteAlbumConnection

object GetUserFavoriteAlbumsQuerySelections {
  /**
   * These are cursor-connection paging fields. `hasNextPage` is non-null, while `endCursor` may be
   * null. By that convention, one page's end cursor is the value the next request passes as
   * `cursor`.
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
   * Selects only the typename and the minimal album fields for the `fallback` album. It leaves out
   * `isTakenDown` and a further `fallback`, so the album nesting stops after one level.
   */
  private val albumFallbackSelections: List<CompiledSelection> = listOf(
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
   * Builds an album node from the fragment fields, a non-null `isTakenDown` flag and a nullable
   * `fallback` that uses the shorter list above. The fragment is read through
   * `MinimalAlbumFieldsSelections.__root`, not `selections` as with the other fragment objects
   * here. That name has to match what that object exposes.
   */
  private val albumNodeSelections: List<CompiledSelection> = listOf(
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
    ).selections(albumFallbackSelections).build()
  )

  /**
   * `node` is nullable, so an edge may carry no album.
   */
  private val albumEdgeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Album.type
    ).selections(albumNodeSelections).build()
  )

  /**
   * `pageInfo` is non-null. `edges` is a non-null list of non-null edges, so an empty page is an
   * empty list.
   */
  private val connectionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(pageInfoSelections).build(),
    CompiledField.Builder(
      name = "edges",
      type = FavoriteAlbumEdge.type.notNull().list().notNull()
    ).selections(albumEdgeSelections).build()
  )

  /**
   * Argument names differ from variable names here: `after` is bound to `$cursor` and `first` to
   * `$batchSize`. The query's declared variables must use the latter names. The connection itself
   * is nullable.
   */
  private val albumsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "albums",
      type = UserFavoriteAlbumConnection.type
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
   * `albums` sits inside a fragment that applies only to Favorites, with `__typename` beside it to
   * tell the concrete type.
   */
  private val favoritesFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Favorites",
      possibleTypes = listOf("Favorites")
    ).selections(albumsSelections).build()
  )

  private val favoritesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "favorites",
      type = Favorites.type.notNull()
    ).selections(favoritesFragmentSelections).build()
  )

  /**
   * `me` is nullable; when it is null, nothing beneath it is read.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "me",
      type = PrivateUser.type
    ).selections(favoritesSelections).build()
  )
}
