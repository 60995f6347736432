/*
 * Describes the field tree of a query for the current user's recommendations: me →
 * recommendations. That level holds four connections (artists, artistPlaylists, newReleases,
 * playlists), each read as edges → node. The node sets come from the imported Minimal* fragment
 * selections, wrapped in a __typename check so a fragment applies only to the matching type. Each
 * list is built from lists declared above it and nested into the level above, ending in the public
 * selections that Apollo uses to store and read this query in its normalized cache. No field here
 * takes arguments or variables.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.MinimalAlbumFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.MinimalArtistFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.MinimalPlaylistFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Album
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Artist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Playlist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUser
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUserRecommendations
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUserRecommendedArtistPlaylistsConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUserRecommendedArtistPlaylistsConnectionEdge
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUserRecommendedArtistsConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUserRecommendedArtistsConnectionEdge
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUserRecommendedNewReleasesConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUserRecommendedNewReleasesConnectionEdge
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUserRecommendedPlaylistsConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUserRecommendedPlaylistsConnectionEdge

/**
 * The object initializes its vals top to bottom, so every list may only reference lists declared
 * before it.
 */
public object GetRecommendationsQuerySelections {
  /**
   * Artist node selection: __typename plus the shared MinimalArtistFields set. An object that is
   * not an Artist yields only __typename.
   */
  private val __artistFragment: List<CompiledSelection> = listOf(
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
   * The artist node is nullable, so an edge may carry null in place of an artist.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Artist.type
    ).selections(
      selections = __artistFragment
    ).build()
  )

  /**
   * Edges of the artists connection. The list and its entries are non-null, so no recommended
   * artists means an empty list.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = PrivateUserRecommendedArtistsConnectionEdge.type.notNull().list().notNull()
    ).selections(
      selections = __node
    ).build()
  )

  /**
   * Same content as __playlistFragment1 but a separate list. Editing this one changes only the
   * artistPlaylists branch.
   */
  private val __playlistFragment: List<CompiledSelection> = listOf(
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
   * Playlist node for artistPlaylists. It is nullable like the other nodes in this query.
   */
  private val __node1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Playlist.type
    ).selections(
      selections = __playlistFragment
    ).build()
  )

  /**
   * Edges of artistPlaylists, each read through __node1 with the same non-null list rule as the
   * other connections.
   */
  private val __edges1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = PrivateUserRecommendedArtistPlaylistsConnectionEdge.type.notNull().list().notNull()
    ).selections(
      selections = __node1
    ).build()
  )

  /**
   * Selection for a new release's fallback album: __typename and MinimalAlbumFields only, with no
   * isTakenDown or further fallback.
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
      selections = MinimalAlbumFieldsSelections.__root
    ).build()
  )

  /**
   * Selection for a new-release album: MinimalAlbumFields plus isTakenDown and a nullable fallback
   * album. The fallback is read with __albumFragment, which has no fallback of its own, so at most
   * one fallback level is fetched. The recently played query builds the same shape from the larger
   * AlbumFields set.
   */
  private val __fallback: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Album",
      possibleTypes = listOf("Album")
    ).selections(
      selections = MinimalAlbumFieldsSelections.__root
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
   * Album node for newReleases. It is nullable, so an edge may have no album.
   */
  private val __node2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Album.type
    ).selections(
      selections = __fallback
    ).build()
  )

  /**
   * Edges of newReleases, each holding one album node read with __fallback.
   */
  private val __edges2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = PrivateUserRecommendedNewReleasesConnectionEdge.type.notNull().list().notNull()
    ).selections(
      selections = __node2
    ).build()
  )

  /**
   * Same content as __playlistFragment; this copy serves only the playlists connection.
   */
  private val __playlistFragment1: List<CompiledSelection> = listOf(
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
   * Playlist node for the playlists connection, read through __playlistFragment1.
   */
  private val __node3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Playlist.type
    ).selections(
      selections = __playlistFragment1
    ).build()
  )

  /**
   * Edges of the playlists connection, the last of the four recommendation lists.
   */
  private val __edges3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = PrivateUserRecommendedPlaylistsConnectionEdge.type.notNull().list().notNull()
    ).selections(
      selections = __node3
    ).build()
  )

  /**
   * The four sibling fields of recommendations are each non-null, so a response has to contain all
   * four connections even when their edge lists are empty. The order here is the order of the
   * fields in the selection set.
   */
  private val __recommendations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "artists",
      type = PrivateUserRecommendedArtistsConnection.type.notNull()
    ).selections(
      selections = __edges
    ).build(),
    CompiledField.Builder(
      name = "artistPlaylists",
      type = PrivateUserRecommendedArtistPlaylistsConnection.type.notNull()
    ).selections(
      selections = __edges1
    ).build(),
    CompiledField.Builder(
      name = "newReleases",
      type = PrivateUserRecommendedNewReleasesConnection.type.notNull()
    ).selections(
      selections = __edges2
    ).build(),
    CompiledField.Builder(
      name = "playlists",
      type = PrivateUserRecommendedPlaylistsConnection.type.notNull()
    ).selections(
      selections = __edges3
    ).build()
  )

  /**
   * recommendations is non-null, but it sits under the nullable me.
   */
  private val __recommendations1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recommendations",
      type = PrivateUserRecommendations.type.notNull()
    ).selections(
      selections = __recommendations
    ).build()
  )

  /**
   * me is nullable, so with no current user the result holds null here and no recommendations.
   */
  private val __me: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "me",
      type = PrivateUser.type
    ).selections(
      selections = __recommendations1
    ).build()
  )

  /**
   * Root selection set of the query, holding only me.
   */
  public val selections: List<CompiledSelection> = __me
}
