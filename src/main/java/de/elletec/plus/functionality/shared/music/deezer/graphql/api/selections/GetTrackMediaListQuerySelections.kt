/*
 * Describes a page of tracks chosen by id: a top-level tracks connection taking cursor, batchSize
 * and trackIds, with pageInfo and edges whose nodes carry __typename, id and the shared media
 * fragment. Unlike the smart tracklist queries, the connection sits at the root and not under a
 * parent object. Leaf fields come first and each grouping list after them, since the object's vals
 * initialise in declaration order; __root is the only public member.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.TrackMediaFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLID
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PageInfo
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Track
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TracksConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TracksConnectionEdge

internal object GetTrackMediaListQuerySelections {
  private val __hasPreviousPage = CompiledField.Builder(
    name = "hasPreviousPage", 
    type = GraphQLBoolean.type.notNull()
  ).build() 
  
  private val __hasNextPage = CompiledField.Builder(
    name = "hasNextPage", 
    type = GraphQLBoolean.type.notNull()
  ).build() 
  
  private val __startCursor = CompiledField.Builder(
    name = "startCursor", 
    type = GraphQLString.type
  ).build() 
  
  private val __endCursor = CompiledField.Builder(
    name = "endCursor", 
    type = GraphQLString.type
  ).build() 
  
  /**
   * Both flags are non-null, while either cursor may come back null.
   */
  private val pageInfo: List<CompiledSelection> = listOf(__hasPreviousPage, __hasNextPage,
      __startCursor, __endCursor)

  private val __pageInfo = CompiledField.Builder(
    name = "pageInfo", 
    type = PageInfo.type.notNull()
  ).selections(
    selections = pageInfo
  ).build() 

  private val __typename = CompiledField.Builder(
    name = "__typename", 
    type = GraphQLString.type.notNull()
  ).build() 

  private val __id = CompiledField.Builder(
    name = "id", 
    type = GraphQLID.type.notNull()
  ).build() 
  
  private val onTrack: List<CompiledSelection> = TrackMediaFieldsSelections.selections
  
  private val __on = CompiledFragment.Builder(
    typeCondition = "Track",
    possibleTypes = listOf("Track", )
  ).selections(
    selections = onTrack
  ).build() 
  
  /**
   * __typename and id are selected on the node directly, next to the fragment, so they are present
   * whatever the fragment holds. __typename also decides whether the Track condition matches.
   */
  private val node: List<CompiledSelection> = listOf(__typename, __id, __on)

  private val __node = CompiledField.Builder(
    name = "node", 
    type = Track.type
  ).selections(
    selections = node
  ).build() 
  
  private val edges: List<CompiledSelection> = listOf(__node)

  /**
   * Reads as [TracksConnectionEdge!]!: neither the list nor an edge may be null, but node may be.
   */
  private val __edges = CompiledField.Builder(
    name = "edges", 
    type = TracksConnectionEdge.type.notNull().list().notNull()
  ).selections(
    selections = edges
  ).build() 
  
  private val tracks: List<CompiledSelection> = listOf(__pageInfo, __edges)

  /**
   * Three variables feed three arguments: cursor goes to after, batchSize to first and trackIds to
   * trackIds. The endCursor read in pageInfo can be passed back as cursor for the next page.
   */
  private val __tracks = CompiledField.Builder(
    name = "tracks", 
    type = TracksConnection.type.notNull()
  ).arguments(
    arguments = listOf(
      CompiledArgument.Builder(
        name = "after", 
        value = CompiledVariable("cursor")
      ).build(),
      CompiledArgument.Builder(
        name = "first", 
        value = CompiledVariable("batchSize")
      ).build(),
      CompiledArgument.Builder(
        name = "trackIds", 
        value = CompiledVariable("trackIds")
      ).build()
    )
  ).selections(
    selections = tracks
  ).build() 
  
  val __root: List<CompiledSelection> = listOf(__tracks)
}
