/*
 * Describes the mutation that updates a playlist from an input variable and reads back the
 * playlist in its minimal form. The playlist is parsed through
 * MinimalPlaylistFieldsSelections.selections inside a Playlist fragment, and the result is nested
 * under updatePlaylist, which is the exported root.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.MinimalPlaylistFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Playlist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistUpdateMutationOutput

public object UpdatePlaylistMutationSelections {
  /**
   * __typename lets Apollo check the returned object against the Playlist type condition before it
   * reads the minimal playlist fields.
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
        ).selections(MinimalPlaylistFieldsSelections.selections)
      .build()
      )

  /**
   * Unlike the favorites mutations, this field is not wrapped in notNull, so an update response
   * may return a null playlist. Callers have to handle that case.
   */
  private val __playlist: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "playlist",
          type = Playlist.type
        )
      .selections(__playlistFragment)
      .build()
      )

  /**
   * The output wrapper itself is non-null, even though the playlist inside it may be null.
   */
  private val __updatePlaylist: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "updatePlaylist",
          type = PlaylistUpdateMutationOutput.type.notNull()
        )
      .arguments(listOf(
        CompiledArgument.Builder(name = "input", value = CompiledVariable("input"))
      .build()))
      .selections(__playlist)
      .build()
      )

  public val root: List<CompiledSelection> = __updatePlaylist
}
