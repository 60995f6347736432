/*
 * Builds one paged GraphQL request for the artists related to a given artist, and defines the
 * typed shape of its answer. Apollo calls serializeVariables to write id, batchSize and cursor,
 * and sends the document or its id. It then reads the JSON reply through adapter() into Data,
 * whose tree ends in artist fragment data per edge. To walk the whole list, callers repeat the
 * query with cursor taken from the previous page's endCursor while hasNextPage is true.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetRelatedArtistsQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetRelatedArtistsQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetRelatedArtistsQuerySelections

data class GetRelatedArtistsQuery(
  val id: String,
  val batchSize: Int,
  val cursor: Optional<String?> = Optional.Absent,
) : Query<GetRelatedArtistsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetRelatedArtistsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetRelatedArtistsQuery_ResponseAdapter.Data.obj()

  /**
   * Rebuilds the root field from the generated selections; Apollo's normalized cache walks this
   * tree to turn the reply into records.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type,
  ).selections(GetRelatedArtistsQuerySelections.selections).build()

  data class Data(
    val artist: Artist?,
  ) : Query.Data

  data class Artist(
    val relatedArtist: RelatedArtist?,
  )

  data class RelatedArtist(
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  )

  data class PageInfo(
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  /**
   * Each edge carries its own cursor as well as pageInfo, and a null node keeps its edge in the
   * list, so callers have to skip such entries themselves.
   */
  data class Edge(
    val cursor: String,
    val node: Node?,
  )

  /**
   * __typename is selected next to the fragment because MinimalArtistFields applies only on
   * Artist; its fields are read through minimalArtistFields rather than on Node itself.
   */
  data class Node(
    val __typename: String,
    val minimalArtistFields: MinimalArtistFields,
  )

  companion object {
    const val OPERATION_ID: String =
    "1a775f8b60ace2d2a2662e7b0f1c117091f3118b31b605ec70de8dedc63d9b5e"

    /**
     * The document carries every fragment it spreads, MinimalArtistFields pulling in ArtistPicture
     * and that in turn PictureUrls, because the server needs all fragment definitions in the same
     * request text.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetRelatedArtists(\$id: String!, \$batchSize: Int!, \$cursor: String) { artist(artistId: \$id) { relatedArtist(first: \$batchSize, after: \$cursor) { pageInfo { hasPreviousPage hasNextPage startCursor endCursor } edges { cursor node { __typename ...MinimalArtistFields } } } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }"

    const val OPERATION_NAME: String = "GetRelatedArtists"
  }
}
