/*
 * Gives the compiled selections of the append-tracks-to-playlist mutation. addTracksToPlaylist
 * receives the input variable and returns one of two shapes, chosen by __typename: an output
 * listing added, duplicated and beyond-limit track ids, or an error with isNotAllowed.
 * addToPlaylistResultFromAppend reads only the output branch's addedTrackIds. Lists are declared
 * inner first and nested outward, ending at __root.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistAddTracksMutationOutput

public object AppendTracksToPlaylistMutationSelections {
  /**
   * All three are non-null lists of non-null strings, so on the output branch each is present,
   * though it may be empty.
   */
  private val __onPlaylistAddTracksOutput: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "addedTrackIds",
          type = GraphQLString.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
          name = "duplicatedTrackIds",
          type = GraphQLString.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
          name = "beyondLimitTrackIds",
          type = GraphQLString.type.notNull().list().notNull()
        ).build()
      )

  /**
   * isNotAllowed is the only nullable field here, so the error branch may arrive with no flag
   * value at all.
   */
  private val __onPlaylistAddTracksError: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "isNotAllowed",
          type = GraphQLBoolean.type
        ).build()
      )

  /**
   * __typename decides which inline fragment applies; a type matching neither leaves only
   * __typename filled, and both branches stay null.
   */
  private val __addTracksToPlaylistFields: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "PlaylistAddTracksOutput",
          possibleTypes = listOf("PlaylistAddTracksOutput")
        ).selections(__onPlaylistAddTracksOutput)
      .build(),
        CompiledFragment.Builder(
          typeCondition = "PlaylistAddTracksError",
          possibleTypes = listOf("PlaylistAddTracksError")
        ).selections(__onPlaylistAddTracksError)
      .build()
      )

  /**
   * The whole input object is passed through the single input variable, not as separate arguments.
   */
  private val __addTracksToPlaylist: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "addTracksToPlaylist",
          type = PlaylistAddTracksMutationOutput.type.notNull()
        )
      .arguments(listOf(
        CompiledArgument.Builder(name = "input", value = CompiledVariable("input"))
      .build()))
      .selections(__addTracksToPlaylistFields)
      .build()
      )

  /**
   * Declared last so that every list it depends on is already initialized.
   */
  public val __root: List<CompiledSelection> = __addTracksToPlaylist
}
