/*
 * Describes the paged query for an artist's albums. A nullable artist, chosen by the id variable,
 * holds a non-null albums connection that takes cursor, batchSize, mode, order and roles. It
 * returns page info plus a non-null list of edges. Each edge's nullable Album node carries the
 * MinimalAlbumFieldsSelections fields, isTakenDown and a nullable fallback album with only the
 * minimal fields. Lists are declared leaf first because each private val is read by a later one
 * during object initialization, and __artistAlbums is the public root.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.MinimalAlbumFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Album
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Artist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.ArtistAlbumsConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.ArtistAlbumsEdge
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PageInfo

public object GetAlbumsByArtistQuerySelections {
  /**
   * Same page shape as the other connections here: non-null flags and nullable cursors, with
   * endCursor feeding the cursor variable of a following page under the Relay convention.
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
   * The fallback album carries only the minimal fragment, without isTakenDown or a further
   * fallback, so at most one fallback level is read per node.
   */
  private val __fallback: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Album",
      possibleTypes = listOf("Album")
    )
    .selections(
      selections = MinimalAlbumFieldsSelections.__root
    )
    .build()
  )

  /**
   * Every album node gets __typename, the minimal fields under the Album type condition, a
   * non-null isTakenDown flag and the fallback above. isTakenDown is always present, while
   * fallback may be null, so code reading a node cannot assume a replacement album exists.
   */
  private val __album: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Album",
      possibleTypes = listOf("Album")
    )
    .selections(
      selections = MinimalAlbumFieldsSelections.__root
    )
    .build(),
    CompiledField.Builder(
      name = "isTakenDown",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fallback",
      type = Album.type
    )
    .selections(__fallback)
    .build()
  )

  /**
   * Despite its name, this list holds the node field itself, wrapping __album, and edges reads it
   * directly.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Album.type
    )
    .selections(__album)
    .build()
  )

  private val __connection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    )
    .selections(__pageInfo)
    .build(),
    CompiledField.Builder(
      name = "edges",
      type = ArtistAlbumsEdge.type.notNull().list().notNull()
    )
    .selections(__node)
    .build()
  )

  /**
   * Each of the five arguments is bound to a variable of the same name, except after and first,
   * which read cursor and batchSize. The values of mode, order and roles pass through unchanged,
   * so their allowed values come from the schema, not from this list.
   */
  private val __albums: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "albums",
      type = ArtistAlbumsConnection.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "after",
        value = CompiledVariable("cursor")
      ).build(),
      CompiledArgument.Builder(
        name = "first",
        value = CompiledVariable("batchSize")
      ).build(),
      CompiledArgument.Builder(
        name = "mode",
        value = CompiledVariable("mode")
      ).build(),
      CompiledArgument.Builder(
        name = "order",
        value = CompiledVariable("order")
      ).build(),
      CompiledArgument.Builder(
        name = "roles",
        value = CompiledVariable("roles")
      ).build()
    ))
    .selections(__connection)
    .build()
  )

  public val __artistAlbums: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "artist",
      type = Artist.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "artistId",
        value = CompiledVariable("id")
      ).build()
    ))
    .selections(__albums)
    .build()
  )
}
