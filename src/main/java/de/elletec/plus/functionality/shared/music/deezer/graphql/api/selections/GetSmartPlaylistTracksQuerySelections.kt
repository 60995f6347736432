/*
 * Describes, as an Apollo compiled selection tree, one page of tracks from a smart tracklist:
 * smartTracklist, then the tracks connection, then pageInfo plus edges, then node, where each node
 * carries __typename and the shared track fragment. The tree is built bottom-up: leaf fields
 * first, then the lists that group them, then the parent fields that wrap those lists, ending in
 * __root, the only public member. The object's vals initialise in declaration order, so every list
 * has to follow the fields it names. The operation variables playlistId, cursor and batchSize feed
 * the arguments.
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
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PageInfo
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.SmartTracklist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.SmartTracklistTracksConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.SmartTracklistTracksEdge
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Track

internal object GetSmartPlaylistTracksQuerySelections {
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
   * Both flags are non-null Booleans, but either cursor may come back null, so readers of this
   * page must handle a missing endCursor.
   */
  private val pageInfo: List<CompiledSelection> = listOf(__hasPreviousPage, __hasNextPage, __startCursor,
      __endCursor)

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
  
  private val onTrack: List<CompiledSelection> = TrackFieldsSelections.selections
  
  private val __on = CompiledFragment.Builder(
    typeCondition = "Track",
    possibleTypes = listOf("Track", )
  ).selections(
    selections = onTrack
  ).build() 
  
  /**
   * __typename sits beside the fragment so the node's concrete type can be matched against the
   * fragment's Track condition before the track fields are applied.
   */
  private val node: List<CompiledSelection> = listOf(__typename, __on)

  private val __node = CompiledField.Builder(
    name = "node", 
    type = Track.type
  ).selections(
    selections = node
  ).build() 
  
  private val edges: List<CompiledSelection> = listOf(__node)

  /**
   * The wrappers read inside out: Edge, then notNull gives Edge!, list gives [Edge!], and the last
   * notNull gives [Edge!]!. Neither the list nor any entry may be null, while node inside an edge
   * may be.
   */
  private val __edges = CompiledField.Builder(
    name = "edges", 
    type = SmartTracklistTracksEdge.type.notNull().list().notNull()
  ).selections(
    selections = edges
  ).build() 
  
  private val tracks: List<CompiledSelection> = listOf(__pageInfo, __edges)

  /**
   * after is bound to the variable cursor and first to batchSize, so a page's endCursor can be
   * passed back as cursor to request the following page.
   */
  private val __tracks = CompiledField.Builder(
    name = "tracks", 
    type = SmartTracklistTracksConnection.type.notNull()
  ).arguments(
    arguments = listOf(
      CompiledArgument.Builder(
        name = "after", 
        value = CompiledVariable("cursor")
      ).build(),
      CompiledArgument.Builder(
        name = "first", 
        value = CompiledVariable("batchSize")
      ).build()
    )
  ).selections(
    selections = tracks
  ).build() 
  
  private val smartTracklist: List<CompiledSelection> = listOf(__tracks)

  /**
   * The schema argument smartTracklistId takes its value from the operation variable playlistId,
   * so the two names differ on purpose and each must keep matching its own side.
   */
  private val __smartTracklist = CompiledField.Builder(
    name = "smartTracklist", 
    type = SmartTracklist.type
  ).arguments(
    arguments = listOf(
      CompiledArgument.Builder(
        name = "smartTracklistId", 
        value = CompiledVariable("playlistId")
      ).build()
    )
  ).selections(
    selections = smartTracklist
  ).build() 
  
  val __root: List<CompiledSelection> = listOf(__smartTracklist)
}
