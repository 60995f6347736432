/*
 * Describes a smart tracklist: id, title, an optional subtitle, an optional cover picture and a
 * connection of tracks. The tracks path runs tracks, then edges, then node, then a Track fragment.
 * Each level's child set lives in its own private list, declared innermost first. A track reached
 * through this path carries every field of TrackFieldsSelections.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLID
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Picture
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.SmartTracklistTracksConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.SmartTracklistTracksEdge
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Track

public object SmartPlaylistFieldsSelections {
  /**
   * The cover merges the picture detail and URL fragments under the Picture condition. Unlike the
   * playlist picture sets, it selects no id.
   */
  private val coverSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Picture",
      possibleTypes = listOf("Picture")
    ).selections(PictureFieldsSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "Picture",
      possibleTypes = listOf("Picture")
    ).selections(PictureUrlsSelections.selections).build()
  )

  /**
   * The Track fragment applies only when __typename is Track, which is why the typename is
   * requested alongside it.
   */
  private val nodeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Track",
      possibleTypes = listOf("Track")
    ).selections(TrackFieldsSelections.selections).build()
  )

  /**
   * node is nullable, so an edge may come back without a track.
   */
  private val edgeSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Track.type
    ).selections(nodeSelections).build()
  )

  /**
   * edges is [SmartTracklistTracksEdge!]!, so it is always a list, possibly empty, and never holds
   * null edges.
   */
  private val edgesSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = SmartTracklistTracksEdge.type.notNull().list().notNull()
    ).selections(edgeSelections).build()
  )

  /**
   * tracks is non-null, but only its edges are selected, so no other connection data is read.
   */
  public val selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "cover",
      type = Picture.type
    ).selections(coverSelections).build(),
    CompiledField.Builder(
      name = "tracks",
      type = SmartTracklistTracksConnection.type.notNull()
    ).selections(edgesSelections).build()
  )
}
