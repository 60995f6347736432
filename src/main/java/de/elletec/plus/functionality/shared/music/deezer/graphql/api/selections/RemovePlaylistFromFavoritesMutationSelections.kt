/*
 * Describes the mutation that removes a playlist from favorites and the playlist data it returns.
 * The playlistId argument reads the operation variable id, and the returned playlist is parsed
 * through PlaylistFieldsSelections.selections inside a Playlist fragment. The three lists nest
 * from the leaf fragment up to the root, and each must be initialized before the list that wraps
 * it.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.PlaylistFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Playlist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistMutationFavoriteRemoveOut

public object RemovePlaylistFromFavoritesMutationSelections {
  /**
   * Apollo pairs the fragment with __typename. Only a returned typename of "Playlist" satisfies
   * the type condition and its single possible type.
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
   * Because the type is non-null, a null playlist in the response is treated as an error rather
   * than as an empty result.
   */
  private val __playlist: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "playlist",
          type = Playlist.type.notNull()
        )
      .selections(__playlistFragment)
      .build()
      )

  /**
   * The only variable used is id. Its name differs from the argument name playlistId, so the two
   * must not be confused when editing.
   */
  private val __removePlaylistFromFavorite: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "removePlaylistFromFavorite",
          type = PlaylistMutationFavoriteRemoveOut.type.notNull()
        )
      .arguments(listOf(
        CompiledArgument.Builder(name = "playlistId", value = CompiledVariable("id"))
      .build()))
      .selections(__playlist)
      .build()
      )

  public val root: List<CompiledSelection> = __removePlaylistFromFavorite
}
