/*
 * Describes the fields requested for an artist: id, name, fan count, two flags, optional top
 * tracks and, through an Artist fragment, the picture from ArtistPictureSelections. topTracks runs
 * through EdgesSelections, NodeSelections and TrackNodeSelections, which spreads
 * TrackFieldsSelections on each Track node. The nested objects are named by what they contain:
 * EdgesSelections is the sub-selection of topTracks and holds its edges field.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.ArtistTopTracksConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLID
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLInt
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TopTrackEdge
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Track

object ArtistFieldsSelections {
  /**
   * isFavorite and topTracks are the only nullable fields here. When topTracks is present, its
   * edges list and every edge in it are required.
   */
  private val __selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fansCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isFavorite",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "hasPartialDiscography",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "topTracks",
      type = ArtistTopTracksConnection.type
    ).selections(EdgesSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "Artist",
      possibleTypes = listOf(
        "Artist"
      )
    ).selections(ArtistPictureSelections.__root).build()
  )

  val __root: List<CompiledSelection> = __selections

  /**
   * __typename is always requested for a node. TrackFieldsSelections applies only when __typename
   * is Track.
   */
  private object TrackNodeSelections {
    private val __selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "Track",
        possibleTypes = listOf(
          "Track"
        )
      ).selections(TrackFieldsSelections.selections).build()
    )

    val __root: List<CompiledSelection> = __selections
  }

  /**
   * node has no notNull(), so an edge may come without a track.
   */
  private object NodeSelections {
    private val __selections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "node",
        type = Track.type
      ).selections(TrackNodeSelections.__root).build()
    )

    val __root: List<CompiledField> = __selections
  }

  /**
   * edges is [TopTrackEdge!]!, a required list whose entries can't be null.
   */
  private object EdgesSelections {
    private val __selections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "edges",
        type = TopTrackEdge.type.notNull().list().notNull()
      ).selections(NodeSelections.__root).build()
    )

    val __root: List<CompiledField> = __selections
  }
}
