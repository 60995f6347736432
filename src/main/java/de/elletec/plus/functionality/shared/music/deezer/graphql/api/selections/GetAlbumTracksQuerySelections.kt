/*
 * Describes the paged query for an album's tracks. A nullable album, chosen by the albumId
 * variable, holds a non-null tracks connection that takes cursor and batchSize. The connection
 * returns page info and a non-null list of edges with nullable Track nodes. The private lists run
 * from leaf to root so each is set before the next reads it, and __albumTracks is the only public
 * entry.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.TrackFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Album
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.AlbumTracksConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.AlbumTracksEdge
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PageInfo
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Track

public object GetAlbumTracksQuerySelections {
  /**
   * Both page flags are non-null and both cursors nullable. Under the Relay connection convention
   * these field names follow, endCursor is the value a following request puts into the cursor
   * variable.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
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
   * __typename is read for every node, and the TrackFieldsSelections fields are applied under the
   * Track type condition.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Track",
      possibleTypes = listOf("Track")
    )
    .selections(
      selections = TrackFieldsSelections.selections
    )
    .build()
  )

  private val __nodeField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Track.type
    )
    .selections(__node)
    .build()
  )

  /**
   * Both children are non-null: pageInfo always comes back, and edges is a non-null list of
   * non-null edges, so an empty page is an empty list.
   */
  private val __connection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    )
    .selections(__pageInfo)
    .build(),
    CompiledField.Builder(
      name = "edges",
      type = AlbumTracksEdge.type.notNull().list().notNull()
    )
    .selections(__nodeField)
    .build()
  )

  /**
   * after and first take the cursor and batchSize variables. For example, batchSize 50 with the
   * previous page's endCursor asks for up to 50 further tracks.
   */
  private val __tracks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tracks",
      type = AlbumTracksConnection.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "after",
        value = CompiledVariable("cursor")
      ).build(),
      CompiledArgument.Builder(
        name = "first",
        value = CompiledVariable("batchSize")
      ).build()
    ))
    .selections(__connection)
    .build()
  )

  /**
   * Unlike the single-album and artist lookups, the album argument here reads a variable named
   * albumId, not id.
   */
  public val __albumTracks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "album",
      type = Album.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "albumId",
        value = CompiledVariable("albumId")
      ).build()
    ))
    .selections(__tracks)
    .build()
  )
}
