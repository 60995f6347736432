/*
 * Holds the Apollo compiled selections for reading one page of a playlist's tracks. The path runs
 * from playlist to the tracks connection, then to page info and edges; each edge carries when the
 * track was added and the track itself. Inner levels are declared above outer ones because a
 * Kotlin object initializes properties in declaration order. Four query variables are referenced:
 * playlistId on playlist, and cursor, batchSize and order on tracks.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.TrackFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Date
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PageInfo
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Playlist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistTracksConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistTracksEdge
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Track
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * This query gets all tracks for a given playlist and supports ordering.
 */
object GetPlaylistTracksQuerySelections {
    /**
     * Both cursors and both direction flags are selected, so pages can be walked either way. Only
     * the two cursors may be null.
     */
    private val pageInfoSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "hasPreviousPage",
            type = GraphQLBoolean.type.notNull()
        ).build(),
      CompiledField.Builder(
            name = "hasNextPage",
            type = GraphQLBoolean.type.notNull()
        ).build(),
      CompiledField.Builder(
            name = "startCursor",
            type = GraphQLString.type
        ).build(),
      CompiledField.Builder(
            name = "endCursor",
            type = GraphQLString.type
        ).build()
    )

    /**
     * __typename is requested with the Track fragment so the runtime applies the TrackFields
     * selections only when the node is a Track.
     */
    private val trackNodeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
      CompiledFragment.Builder(
            typeCondition = "Track",
            possibleTypes = listOf("Track")
        ).selections(
            selections = TrackFieldsSelections.selections
        ).build()
    )

    /**
     * addedAt is read from the edge, not from the track node. It is non-null, while node may be
     * null.
     */
    private val trackEdgesSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "addedAt",
            type = Date.type.notNull()
        ).build(),
      CompiledField.Builder(
            name = "node",
            type = Track.type
        )
          .selections(
              selections = trackNodeSelections
          ).build()
    )

    /**
     * edges is [PlaylistTracksEdge!]!, so both the list and its entries are non-null.
     */
    private val tracksConnectionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "pageInfo",
            type = PageInfo.type.notNull()
        )
          .selections(
              selections = pageInfoSelections
          ).build(),
      CompiledField.Builder(
            name = "edges",
            type = PlaylistTracksEdge.type.notNull().list().notNull()
        )
          .selections(
              selections = trackEdgesSelections
          ).build()
    )

    /**
     * after, first and order are bound to the cursor, batchSize and order variables, so the query
     * must declare all three under those names. For example, batchSize = 100 with cursor taken
     * from the prior endCursor fetches the next 100 tracks in the given order.
     */
    private val tracksSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "tracks",
            type = PlaylistTracksConnection.type.notNull()
        )
          .arguments(
              listOf(
                  CompiledArgument.Builder(
                      name = "after",
                      value = CompiledVariable("cursor")
                  ).build(),
                  CompiledArgument.Builder(
                      name = "first",
                      value = CompiledVariable("batchSize")
                  ).build(),
                  CompiledArgument.Builder(
                      name = "order",
                      value = CompiledVariable("order")
                  ).build()
              )
          )
          .selections(
              selections = tracksConnectionSelections
          ).build()
    )

    /**
     * playlist takes its id from the playlistId variable and is nullable, so when it is null no
     * tracks level is read.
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
                      value = CompiledVariable("playlistId")
                  ).build()
              )
          )
          .selections(
              selections = tracksSelections
          ).build()
    )

    val selections: List<CompiledSelection> = playlistSelections
}
