/*
 * Describes the selection tree for one page of favorite artists. The path runs `me` → `favorites`
 * → a Favorites fragment → `artists(after: $cursor, first: $batchSize)`, which returns page info
 * and artist edges. Each artist node gets the typename and the minimal artist fragment fields. The
 * structure matches the album and playlist favorites queries, without the album-only takedown and
 * fallback fields.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.MinimalArtistFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Artist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.FavoriteArtistEdge
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Favorites
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PageInfo
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUser
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.UserFavoriteArtistConnection

object GetUserFavoriteArtistsQuerySelections {
  /**
   * `hasNextPage` is non-null, while `endCursor` is a nullable string. In the cursor-connection
   * convention, `endCursor` is what the next page request sends as `cursor`.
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
   * The minimal artist fragment applies only when `__typename` is Artist. For any other type, only
   * the typename is read.
   */
  private val artistSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Artist",
      possibleTypes = listOf("Artist")
    ).selections(MinimalArtistFieldsSelections.selections).build()
  )

  /**
   * `node` is nullable, so an edge can come back without an artist.
   */
  private val artistEdgeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Artist.type
    ).selections(artistSelections).build()
  )

  /**
   * A page holds non-null paging info and a non-null list of non-null edges, so an empty page
   * yields an empty list.
   */
  private val connectionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(pageInfoSelections).build(),
    CompiledField.Builder(
      name = "edges",
      type = FavoriteArtistEdge.type.notNull().list().notNull()
    ).selections(artistEdgeSelections).build()
  )

  /**
   * `after` takes the variable `cursor` and `first` takes `batchSize`. Renaming either variable
   * means changing the query's declared variables to match. The connection type is nullable.
   */
  private val artistsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "artists",
      type = UserFavoriteArtistConnection.type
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
   * `artists` is only read when `__typename` is Favorites, the single possible type listed for
   * this fragment.
   */
  private val favoritesFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Favorites",
      possibleTypes = listOf("Favorites")
    ).selections(artistsSelections).build()
  )

  /**
   * `favorites` is typed non-null, unlike the `me` field above it.
   */
  private val favoritesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "favorites",
      type = Favorites.type.notNull()
    ).selections(favoritesFragmentSelections).build()
  )

  /**
   * The root selection is the nullable `me` field. A null `me` leaves the favorites subtree
   * unread.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "me",
      type = PrivateUser.type
    ).selections(favoritesSelections).build()
  )
}
