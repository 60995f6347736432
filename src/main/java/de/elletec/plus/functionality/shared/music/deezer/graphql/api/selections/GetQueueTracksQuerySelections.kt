/*
 * Describes, as Apollo compiled selections, the field tree of a query that fetches tracks by id:
 * tracks(first, trackIds) → edges → node (Track) → id, title, duration, contributors and album.
 * Each private list is the selection set for one level, and it is nested into the level above
 * through selections(...). The tree reads from the bottom of the object upward and ends in the
 * public selections. Apollo walks this tree when it stores or reads responses in its normalized
 * cache, so it has to stay in step with the query's fields, arguments and aliases.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Album
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Contributor
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLID
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLInt
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Picture
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Track
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TrackContributorsConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TrackContributorsEdge
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TracksConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TracksConnectionEdge

/**
 * Kotlin initializes the vals of this object in declaration order, so each list may only use lists
 * declared above it. Moving one below the list that uses it breaks that initialization.
 */
public object GetQueueTracksQuerySelections {
  private val __name: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The __typename field sits next to the fragment so a reader can tell whether the Artist
   * condition applies. A contributor whose type is not Artist yields only __typename and no name.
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
      selections = __name
    ).build()
  )

  /**
   * node is non-null here, so every contributor edge has to carry a Contributor.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Contributor.type.notNull()
    ).selections(
      selections = __artistFragment
    ).build()
  )

  /**
   * Both the list and its elements are non-null: an empty edges list is accepted, but a null entry
   * is not.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = TrackContributorsEdge.type.notNull().list().notNull()
    ).selections(
      selections = __node
    ).build()
  )

  /**
   * urls is returned under the response key small and is requested with a 256 by 256
   * pictureRequest. The argument map is part of the field, so a request for another size is stored
   * apart from this one in the cache.
   */
  private val __urls: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "urls",
      type = GraphQLString.type.notNull().list().notNull()
    ).alias("small")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "pictureRequest",
        value = mapOf<String, Any?>("height" to 256, "width" to 256)
      ).build()
    ))
    .build()
  )

  /**
   * cover is nullable, so an album without a picture gives null here rather than an empty urls
   * list.
   */
  private val __onAlbum: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayTitle",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cover",
      type = Picture.type
    ).selections(
      selections = __urls
    ).build()
  )

  private val __albumFragment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Album",
      possibleTypes = listOf("Album")
    ).selections(
      selections = __onAlbum
    ).build()
  )

  /**
   * Unlike the contributor node, the track node is nullable, so an edge may come back without a
   * track. album is nullable too, while contributors is always present.
   */
  private val __node1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Track.type
    ).selections(
      selections = listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "duration",
          type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "contributors",
          type = TrackContributorsConnection.type.notNull()
        ).selections(
          selections = __edges
        ).build(),
        CompiledField.Builder(
          name = "album",
          type = Album.type
        ).selections(
          selections = __albumFragment
        ).build()
      )
    ).build()
  )

  private val __edges1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = TracksConnectionEdge.type.notNull().list().notNull()
    ).selections(
      selections = __node1
    ).build()
  )

  /**
   * first and trackIds are bound to operation variables of the same names, so their values come
   * from the variables supplied with each call rather than being fixed here.
   */
  private val __tracks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tracks",
      type = TracksConnection.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "first",
        value = CompiledVariable("first")
      ).build(),
      CompiledArgument.Builder(
        name = "trackIds",
        value = CompiledVariable("trackIds")
      ).build()
    ))
    .selections(
      selections = __edges1
    ).build()
  )

  /**
   * Root selection set of the query, holding only the tracks field.
   */
  public val selections: List<CompiledSelection> = __tracks
}
