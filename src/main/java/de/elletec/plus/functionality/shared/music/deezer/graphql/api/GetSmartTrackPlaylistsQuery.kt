/*
 * Describes a paged GraphQL query over the current user's madeForMe connection, where each entry
 * is either a Flow or a SmartTracklist with title, subtitle and cover. first and cursor are
 * Optional, so a caller can leave a variable out (Absent) or send an explicit value, null
 * included. The reply is read into Data, then Me and MadeForMe, then PageInfo and the Edge list
 * down to Node. The query passes cursor as the after argument, so the next page comes from feeding
 * pageInfo.endCursor back in while hasNextPage is true.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetSmartTrackPlaylistsQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetSmartTrackPlaylistsQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PictureFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PictureUrls
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetSmartTrackPlaylistsQuerySelections

/**
 * Equality covers both Optional fields, so the same page size with a different cursor counts as a
 * different query.
 */
@Suppress("USELESS_CAST")
data class GetSmartTrackPlaylistsQuery(
  val first: Optional<Int?>,
  val cursor: Optional<String?>,
) : Query<GetSmartTrackPlaylistsQuery.Data> {
  override fun document(): String = QUERY_DOCUMENT

  /**
   * Fixed operation identifier that Apollo can send instead of QUERY_DOCUMENT; it has to keep
   * matching that text.
   */
  override fun id(): String = "9ea42a410720dd3d83fea84365bb29f5544bf69d2586b15e733122549adda5e6"

  override fun name(): String = "GetSmartTrackPlaylists"

  override fun adapter(): Adapter<Data> = GetSmartTrackPlaylistsQuery_ResponseAdapter.Data.obj()

  /**
   * Links the data root to the selection tree the response adapter follows.
   */
  override fun rootField(): CompiledField  =
    CompiledField.Builder(
      name = "data",
      type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
    ).selections(GetSmartTrackPlaylistsQuerySelections.__root).build()

  /**
   * Writes first and cursor through the variables adapter, which decides how an Absent Optional is
   * treated.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetSmartTrackPlaylistsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val me: Me?,
  ) : Query.Data

  data class Me(
    val madeForMe: MadeForMe,
  )

  /**
   * edges may be empty on the last page or when nothing is recommended.
   */
  data class MadeForMe(
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  )

  /**
   * The cursors are nullable, so an empty page can leave endCursor null. Callers should check it
   * before using it as the next cursor.
   */
  data class PageInfo(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  /**
   * A node may be null, so callers must skip such edges.
   */
  data class Edge(
    val node: Node?,
  )

  /**
   * The two inline fragments decide which of onFlow and onSmartTracklist can hold data, based on
   * __typename.
   */
  data class Node(
    val __typename: String,
    val onFlow: OnFlow?,
    val onSmartTracklist: OnSmartTracklist?,
  )

  data class OnFlow(
    val id: String,
    val title: String,
    val subTitle: String?,
    val cover: Cover?,
  )

  data class Cover(
    val __typename: String,
    val pictureFields: PictureFields,
    val pictureUrls: PictureUrls,
  )

  data class OnSmartTracklist(
    val id: String,
    val title: String,
    val subTitle: String?,
    val cover: Cover1?,
  )

  /**
   * Same shape as Cover, but it is a separate type because it belongs to the SmartTracklist inline
   * fragment.
   */
  data class Cover1(
    val __typename: String,
    val pictureFields: PictureFields,
    val pictureUrls: PictureUrls,
  )

  companion object {
    /**
     * A getter builds the string on every access. ${'$'} keeps $first and $cursor literal. Both
     * picture fragments are defined after the query because the cover selections spread them.
     */
    val QUERY_DOCUMENT: String
      get() = "query GetSmartTrackPlaylists(${'$'}first: Int, ${'$'}cursor: String) { me { madeForMe(first: ${'$'}first, after: ${'$'}cursor) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { node { __typename ... on Flow { id title subTitle cover { __typename ...PictureFields ...PictureUrls } } ... on SmartTracklist { id title subTitle cover { __typename ...PictureFields ...PictureUrls } } } } } } }  fragment PictureFields on Picture { copyright explicitStatus }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }"
  }
}
