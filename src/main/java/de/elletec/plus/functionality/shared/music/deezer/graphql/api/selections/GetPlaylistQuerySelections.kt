/*
 * Provides the Apollo compiled selections for fetching a single playlist by id. One root playlist
 * field's object is read through the PlaylistFields fragment. The inner list is declared first
 * because Kotlin object properties initialize in order.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.PlaylistFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Playlist
import com.apollographql.apollo3.api.notNull

/**
 * This query returns the playlist for a given id.
 */
object GetPlaylistQuerySelections {
    /**
     * __typename lets the runtime check the result against the Playlist type condition before the
     * fragment's fields apply.
     */
    private val playlistNodeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
      CompiledFragment.Builder(
            typeCondition = "Playlist",
            possibleTypes = listOf("Playlist")
        ).selections(
            selections = PlaylistFieldsSelections.selections
        ).build()
    )

    /**
     * The server argument playlistId is fed from the query variable named id, not playlistId. The
     * field type is nullable, so the result may be null.
     */
    private val playlistSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "playlist",
            type = Playlist.type
        )
          .arguments(
              listOf(
                  CompiledArgument.Builder(
                      name = "playlistId",
                      value = CompiledVariable("id")
                  ).build()
              )
          )
          .selections(
              selections = playlistNodeSelections
          ).build()
    )

    val selections: List<CompiledSelection> = playlistSelections
}
