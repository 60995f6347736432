/*
 * Lays out the compiled selections of the add-playlist-to-favourites mutation:
 * addPlaylistToFavorite receives the id variable as playlistId and returns the playlist, read
 * through PlaylistFieldsSelections, along with its favoritedAt date. The nested lists are
 * assembled from the innermost outward, and __root publishes the top one.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.PlaylistFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Playlist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistMutationFavoriteAddOut
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Date
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString

public object AddPlaylistToFavoritesMutationSelections {
  /**
   * __typename is needed beside the inline fragment so the Playlist type condition can be tested
   * on the response.
   */
  private val __playlistFragment: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "Playlist",
          possibleTypes = listOf(
            "Playlist"
          )
        ).selections(PlaylistFieldsSelections.selections)
      .build()
      )

  /**
   * Order of declaration matters: this list reads __playlistFragment, so it must come after it in
   * the object.
   */
  private val __addPlaylistToFavoriteFields: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "playlist",
          type = Playlist.type.notNull()
        )
      .selections(__playlistFragment)
      .build(),
        CompiledField.Builder(
          name = "favoritedAt",
          type = Date.type.notNull()
        ).build()
      )

  /**
   * The mutation field is non-null; a null result here makes the whole data invalid rather than an
   * empty playlist.
   */
  private val __addPlaylistToFavorite: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "addPlaylistToFavorite",
          type = PlaylistMutationFavoriteAddOut.type.notNull()
        )
      .arguments(listOf(
        CompiledArgument.Builder(name = "playlistId", value = CompiledVariable("id"))
      .build()))
      .selections(__addPlaylistToFavoriteFields)
      .build()
      )

  /**
   * Points at the top-level list; any consumer of this mutation's selections starts here.
   */
  public val __root: List<CompiledSelection> = __addPlaylistToFavorite
}
