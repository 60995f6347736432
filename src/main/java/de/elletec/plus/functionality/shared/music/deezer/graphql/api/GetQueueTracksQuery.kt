/*
 * Defines a GraphQL query that loads display details for a given list of track ids, capped at
 * `first` results. `trackIds` and `first` are written as variables, and the reply is parsed into
 * Data → Tracks → Edge → Node. Each node carries its id, title, duration, contributors and album.
 * Contributors and album use type conditions, so their typed parts appear only when the runtime
 * type matches. Nullable fields show where data can be absent: an edge node, a contributor's
 * artist part, the album, and its cover.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetQueueTracksQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetQueueTracksQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetQueueTracksQuerySelections

/**
 * The ids list and every id in it must be non-null, per `[String!]!` in the document; `first` is
 * sent alongside it to cap the edges returned.
 */
data class GetQueueTracksQuery(
  val trackIds: List<String>,
  val first: Int,
) : Query<GetQueueTracksQuery.Data> {
  override fun adapter(): Adapter<Data> = GetQueueTracksQuery_ResponseAdapter.Data.obj()

  /**
   * The property names `trackIds` and `first` must match the variables `$trackIds` and `$first` in
   * `document()`.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetQueueTracksQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type).selections(GetQueueTracksQuerySelections.selections).build()

  /**
   * A fixed literal that is not computed from `document()`, so it must change together with the
   * query text.
   */
  override fun id(): String = "cbfc5feaf4aefba4b310734b5ac391196b295bc58d4f1934e0da22ffa569350e"

  override fun name(): String = "GetQueueTracks"

  data class Data(
    val tracks: Tracks,
  ) : Query.Data

  data class Tracks(
    val edges: List<Edge>,
  )

  data class Edge(
    val node: Node?,
  )

  data class Node(
    val id: String,
    val title: String,
    val duration: Int,
    val contributors: Contributors,
    val album: Album?,
  )

  data class Contributors(
    val edges: List<ContributorEdge>,
  )

  data class ContributorEdge(
    val node: ContributorNode,
  ) {
    // Text form keeps the name the query schema generated.
    override fun toString(): String = "Edge1(node=$node)"
  }

  /**
   * `onArtist` is filled only when `__typename` is Artist; for any other contributor type it stays
   * null and no name is available.
   */
  data class ContributorNode(
    val __typename: String,
    val onArtist: OnArtist?,
  ) {
    // Text form keeps the name the query schema generated.
    override fun toString(): String = "Node1(__typename=$__typename, onArtist=$onArtist)"
  }

  data class OnArtist(
    val name: String,
  )

  /**
   * `onAlbum` is non-null, so this class assumes every album returned resolves to the Album type.
   */
  data class Album(
    val __typename: String,
    val onAlbum: OnAlbum,
  )

  data class OnAlbum(
    val displayTitle: String,
    val cover: Cover?,
  )

  /**
   * `small` holds the URLs requested at 256 by 256 pixels; the list may be empty.
   */
  data class Cover(
    val small: List<String>,
  )

  companion object {
    /**
     * Only the 256-pixel cover size is fetched here, unlike the three sizes used in the artist
     * search query.
     */
    fun document(): String = "query GetQueueTracks(\$trackIds: [String!]!, \$first: Int!) { tracks(trackIds: \$trackIds, first: \$first) { edges { node { id title duration contributors { edges { node { __typename ... on Artist { name } } } } album { __typename ... on Album { displayTitle cover { small: urls(pictureRequest: { height: 256 width: 256 } ) } } } } } } }"
  }
}
