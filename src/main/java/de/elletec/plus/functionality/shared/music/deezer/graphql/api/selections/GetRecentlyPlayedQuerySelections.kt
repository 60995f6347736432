/*
 * Describes the field tree of a query for the current user's recently played items: me →
 * recentlyPlayed → edges → node. The node is a RecentlyPlayedContent that may be an album, artist,
 * playlist or flow. Field sets shared with other queries come from the imported fragment
 * selections, and this object adds the branching on __typename around them. The lists are built
 * bottom-up, each nested in one declared after it, and the chain ends in the public selections
 * that Apollo walks when it stores or reads this query in its normalized cache.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.AlbumFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.FlowMoodMetadataSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.MinimalArtistFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.MinimalPlaylistFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Album
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUser
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUserRecentlyPlayedConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUserRecentlyPlayedConnectionEdge
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.RecentlyPlayedContent

/**
 * Each val may only use vals declared above it, because the object initializes them in order.
 */
public object GetRecentlyPlayedQuerySelections {
  /**
   * Selection for an album's fallback: only __typename and the AlbumFields set, without
   * isTakenDown or a further fallback. This means the nesting stops after one level.
   */
  private val __albumFragment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Album",
      possibleTypes = listOf("Album")
    ).selections(
      selections = AlbumFieldsSelections.__root
    ).build()
  )

  /**
   * Full album selection: the AlbumFields set plus isTakenDown and a nullable fallback album read
   * with __albumFragment. An album node therefore brings at most two albums' worth of fields.
   */
  private val __album: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Album",
      possibleTypes = listOf("Album")
    ).selections(
      selections = AlbumFieldsSelections.__root
    ).build(),
    CompiledField.Builder(
      name = "isTakenDown",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fallback",
      type = Album.type
    ).selections(
      selections = __albumFragment
    ).build()
  )

  /**
   * Artist branch: __typename plus the shared MinimalArtistFields set.
   */
  private val __artist: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Artist",
      possibleTypes = listOf("Artist")
    ).selections(
      selections = MinimalArtistFieldsSelections.selections
    ).build()
  )

  /**
   * Playlist branch: __typename plus the shared MinimalPlaylistFields set.
   */
  private val __playlist: List<CompiledSelection> = listOf(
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
   * The FlowMood condition lists Flow and FlowConfig as possible types. This list is reached only
   * from the Flow branch in __node, so in this query it applies to Flow objects.
   */
  private val __flowMood: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FlowMood",
      possibleTypes = listOf("Flow",
          "FlowConfig")
    ).selections(
      selections = FlowMoodMetadataSelections.__root
    ).build()
  )

  /**
   * A branch is chosen by matching __typename against each type condition. A node of a type other
   * than Album, Artist, Playlist or Flow yields only __typename. Each branch list repeats
   * __typename with its own fragment, so the type is checked again one level down.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Album",
      possibleTypes = listOf("Album")
    ).selections(
      selections = __album
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Artist",
      possibleTypes = listOf("Artist")
    ).selections(
      selections = __artist
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Playlist",
      possibleTypes = listOf("Playlist")
    ).selections(
      selections = __playlist
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Flow",
      possibleTypes = listOf("Flow")
    ).selections(
      selections = __flowMood
    ).build()
  )

  /**
   * node is nullable, so an edge can come back with no content at all.
   */
  private val __node1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = RecentlyPlayedContent.type
    ).selections(
      selections = __node
    ).build()
  )

  /**
   * The list and its entries are non-null: having no recently played items means an empty list,
   * not null.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = PrivateUserRecentlyPlayedConnectionEdge.type.notNull().list().notNull()
    ).selections(
      selections = __node1
    ).build()
  )

  private val __recentlyPlayed: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recentlyPlayed",
      type = PrivateUserRecentlyPlayedConnection.type.notNull()
    ).selections(
      selections = __edges
    ).build()
  )

  /**
   * me is nullable, so a response with no current user carries null here and none of the fields
   * below.
   */
  private val __me: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "me",
      type = PrivateUser.type
    ).selections(
      selections = __recentlyPlayed
    ).build()
  )

  /**
   * Root selection set of the query, holding only me.
   */
  public val selections: List<CompiledSelection> = __me
}
