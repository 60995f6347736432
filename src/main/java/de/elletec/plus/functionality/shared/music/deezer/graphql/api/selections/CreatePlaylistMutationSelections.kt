/*
 * Declares the response shape Apollo expects from the create-playlist mutation. A non-null
 * createPlaylist field takes the operation's input variable. Its nullable playlist child carries
 * __typename and, when that is Playlist, the fields of MinimalPlaylistFieldsSelections. The lists
 * are built leaf first because each private val is read by the one declared after it.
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
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistCreateMutationOutput

public object CreatePlaylistMutationSelections {
  /**
   * Kotlin initializes object properties top to bottom, so this list must stay above
   * __playlistField, which reads it. Moved below, the builder would receive a value that is not
   * yet initialized.
   */
  private val __playlist: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Playlist",
      possibleTypes = listOf("Playlist")
    )
    .selections(
      selections = MinimalPlaylistFieldsSelections.selections
    )
    .build()
  )

  private val __playlistField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "playlist",
      type = Playlist.type
    )
    .selections(__playlist)
    .build()
  )

  public val __createPlaylist: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createPlaylist",
      type = PlaylistCreateMutationOutput.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__playlistField)
    .build()
  )
}
