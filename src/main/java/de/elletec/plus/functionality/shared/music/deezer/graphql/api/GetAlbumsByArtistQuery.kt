/*
 * Defines a paged GraphQL query for one artist's albums and plugs it into Apollo's Query contract.
 * Apollo sends OPERATION_DOCUMENT (or OPERATION_ID) with variables written by the variables
 * adapter. It parses the reply through the response adapter into Data, then Artist, Albums, Edge
 * and Node. To page, a caller passes PageInfo.endCursor back as cursor while hasNextPage is true.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetAlbumsByArtistQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetAlbumsByArtistQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalAlbumFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetAlbumsByArtistQuerySelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.AlbumOrder
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.ContributorRoles
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.DiscographyMode

/**
 * batchSize feeds the document's `first` argument and cursor feeds `after`. For each Optional,
 * Optional.Absent leaves the variable out of the request, while Optional.Present(null) sends an
 * explicit null.
 */
data class GetAlbumsByArtistQuery(
 val id: String,
 val batchSize: Int,
 val cursor: Optional<String?> = Optional.Absent,
 val order: Optional<AlbumOrder?> = Optional.Absent,
 val mode: Optional<DiscographyMode?> = Optional.Absent,
 val roles: Optional<List<ContributorRoles>?> = Optional.Absent,
) : Query<GetAlbumsByArtistQuery.Data> {
 override fun id(): String = OPERATION_ID

 override fun document(): String = OPERATION_DOCUMENT

 override fun name(): String = OPERATION_NAME

 /**
  * Writes each constructor property under its $-name from the document, and skips any Optional
  * that is Absent.
  */
 override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  GetAlbumsByArtistQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
 }

 /**
  * Turns the response's data object into Data, nested types included.
  */
 override fun adapter(): Adapter<Data> = GetAlbumsByArtistQuery_ResponseAdapter.Data.obj()

 /**
  * Gives Apollo the selection tree under the schema's Query type, so tooling such as the
  * normalized cache can walk fields without reparsing the document text.
  */
 override fun rootField(): CompiledField = CompiledField.Builder(
  name = "data",
  type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
).selections(GetAlbumsByArtistQuerySelections.__artistAlbums).build()

 /**
  * artist is null when the server returns no artist for the id.
  */
 data class Data(
  val artist: Artist?,
 ) : Query.Data

 data class Artist(
  val albums: Albums,
 )

 /**
  * Both the list entries and each Edge.node may be null, so consumers must skip nulls rather than
  * assume one album per edge.
  */
 data class Albums(
  val pageInfo: PageInfo,
  val edges: List<Edge?>,
 )

 data class PageInfo(
  val hasPreviousPage: Boolean,
  val hasNextPage: Boolean,
  val startCursor: String?,
  val endCursor: String?,
 )

 data class Edge(
  val node: Node?,
 )

 /**
  * fallback holds a second album object with the same MinimalAlbumFields shape, or null.
  */
 data class Node(
  val __typename: String,
  val isTakenDown: Boolean,
  val fallback: Fallback?,
  val minimalAlbumFields: MinimalAlbumFields,
 )

 data class Fallback(
  val __typename: String,
  val minimalAlbumFields: MinimalAlbumFields,
 )

 companion object {
  /**
   * Returned by id(), so Apollo can name this exact document, for example in persisted-query
   * requests.
   */
  const val OPERATION_ID: String =
      "a5db8b1629c564019bacf14ffcc83eabccca509a56f9db73bfd06047e3f3dd1f"

  /**
   * Every fragment that is referenced, directly or through another fragment, is appended, because
   * GraphQL rejects spreads of undefined fragments. The cover URLs come in three aliased sizes:
   * small 256, medium 750 and large 1200 pixels square.
   */
  val OPERATION_DOCUMENT: String =
      "query GetAlbumsByArtist(\$id: String!, \$batchSize: Int!, \$cursor: String, \$order: AlbumOrder, \$mode: DiscographyMode, \$roles: [ContributorRoles!]) { artist(artistId: \$id) { albums(first: \$batchSize, after: \$cursor, mode: \$mode, roles: \$roles, order: \$order) { pageInfo { hasPreviousPage hasNextPage startCursor endCursor } edges { node { __typename ...MinimalAlbumFields isTakenDown fallback { __typename ...MinimalAlbumFields } } } } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment PictureFields on Picture { copyright explicitStatus }  fragment AlbumPicture on Album { cover { __typename id ...PictureUrls ...PictureFields } }  fragment MinimalAlbumFields on Album { __typename id displayTitle type releaseDate ...AlbumPicture }"

  const val OPERATION_NAME: String = "GetAlbumsByArtist"
 }
}
