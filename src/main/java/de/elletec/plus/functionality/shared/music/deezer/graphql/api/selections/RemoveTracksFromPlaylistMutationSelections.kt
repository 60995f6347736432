/*
 * Selects the result of removing tracks from a playlist, which is just the list of removed track
 * ids. One input variable carries the whole request, and the tree has two levels: the mutation
 * field and its single list field.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistRemoveTracksMutationOutput

public object RemoveTracksFromPlaylistMutationSelections {
  /**
   * The type reads as a non-null list of non-null strings, so an empty list is valid but a null
   * list or a null element is not.
   */
  private val __removedTrackIds: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "removedTrackIds",
          type = GraphQLString.type.notNull().list().notNull()
        ).build()
      )

  /**
   * The whole input object is passed through as the variable input, so its shape is set by the
   * operation's variable type.
   */
  private val __removeTracksFromPlaylist: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "removeTracksFromPlaylist",
          type = PlaylistRemoveTracksMutationOutput.type.notNull()
        )
      .arguments(listOf(
        CompiledArgument.Builder(name = "input", value = CompiledVariable("input"))
      .build()))
      .selections(__removedTrackIds)
      .build()
      )

  public val root: List<CompiledSelection> = __removeTracksFromPlaylist
}
