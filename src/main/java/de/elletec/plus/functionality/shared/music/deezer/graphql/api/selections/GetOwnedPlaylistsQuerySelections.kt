/*
 * Lays out the Apollo compiled selections for reading the current user's owned playlists one page
 * at a time. The path runs from me to the playlists connection, then to page info and edges, and
 * finally to each playlist node. Leaf lists come first and each outer property wraps the one
 * declared above it, because a Kotlin object runs its initializers in declaration order. Paging
 * goes forward only: after and first are bound to the cursor and batchSize variables.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.MinimalPlaylistFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PageInfo
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Playlist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUser
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUserPlaylistsConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUserPlaylistsConnectionEdge
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * This query gets all owned playlists for the currently logged in user.
 */
object GetOwnedPlaylistsQuerySelections {
    /**
     * Only hasNextPage and endCursor are selected, which is enough for forward paging. While
     * hasNextPage is true, the returned endCursor is the value for the next request's cursor
     * variable.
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
     * __typename is fetched next to the fragment so the runtime can confirm the node is a Playlist
     * before applying the MinimalPlaylistFields selections.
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
            selections = MinimalPlaylistFieldsSelections.selections
        ).build()
    )

    /**
     * node is nullable, so an edge in the list can hold no playlist.
     */
    private val playlistEdgesSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "node",
            type = Playlist.type
        )
          .selections(
              selections = playlistNodeSelections
          ).build()
    )

    /**
     * edges is [PrivateUserPlaylistsConnectionEdge!]!, so an empty page must arrive as an empty
     * list rather than null.
     */
    private val playlistsConnectionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "pageInfo",
            type = PageInfo.type.notNull()
        )
          .selections(
              selections = pageInfoSelections
          ).build(),
      CompiledField.Builder(
            name = "edges",
            type = PrivateUserPlaylistsConnectionEdge.type.notNull().list().notNull()
        )
          .selections(
              selections = playlistEdgesSelections
          ).build()
    )

    /**
     * For example, batchSize = 50 with cursor set to the previous endCursor asks for up to 50
     * playlists after that position.
     */
    private val playlistsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "playlists",
            type = PrivateUserPlaylistsConnection.type.notNull()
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
                  ).build()
              )
          )
          .selections(
              selections = playlistsConnectionSelections
          ).build()
    )

    /**
     * me is nullable, so when it is null no playlists are read at all.
     */
    private val meSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "me",
            type = PrivateUser.type
        )
          .selections(
              selections = playlistsSelections
          ).build()
    )

    val selections: List<CompiledSelection> = meSelections
}
