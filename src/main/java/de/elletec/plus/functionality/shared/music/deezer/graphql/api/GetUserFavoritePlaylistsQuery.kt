/*
 * Describes a GraphQL request for one page of the current user's favorite playlists and the typed
 * classes that hold its reply. The query object carries the page size and the cursor.
 * serializeVariables writes them through the variables adapter, and adapter() returns the response
 * adapter that builds Data, then Me, Favorites, OnFavorites and Playlists, down to each Edge and
 * Node. Paging works through the playlists field's first and after arguments: each reply's
 * PageInfo.endCursor is the value to send as cursor for the following page.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetUserFavoritePlaylistsQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetUserFavoritePlaylistsQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetUserFavoritePlaylistsQuerySelections

/**
 * batchSize becomes the required first argument. cursor is Optional so that the first request can
 * omit after entirely.
 */
data class GetUserFavoritePlaylistsQuery(
        public val batchSize: Int,
        public val cursor: Optional<String?>
) : Query<GetUserFavoritePlaylistsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetUserFavoritePlaylistsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response adapter is wrapped with obj() so that it handles the reply as a JSON object.
   */
  public override fun adapter(): Adapter<Data> = GetUserFavoritePlaylistsQuery_ResponseAdapter.Data.obj()

  /**
   * Ties the selections in GetUserFavoritePlaylistsQuerySelections to the schema's Query type
   * under the root name "data".
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data", 
      type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
  ).selections(selections = GetUserFavoritePlaylistsQuerySelections.selections).build()

  /**
   * A null me leaves no favorites to read, so callers must check it before walking further.
   */
  public data class Data(
    public val me: Me?
  ) : Query.Data

  public data class Me(
    public val favorites: Favorites
  )

  /**
   * The playlists selection sits inside "... on Favorites", so __typename is requested and the
   * matching part is kept in onFavorites.
   */
  public data class Favorites(
    public val __typename: String,
    public val onFavorites: OnFavorites
  )

  public data class OnFavorites(
    public val playlists: Playlists?
  )

  /**
   * The edges list may contain null entries, and an Edge may have a null node, so the usable
   * playlist count on a page can be below batchSize.
   */
  public data class Playlists(
    public val pageInfo: PageInfo,
    public val edges: List<Edge?>
  )

  /**
   * When hasNextPage is false, this is the last page. Otherwise endCursor, which may be null, is
   * the cursor for the next request.
   */
  public data class PageInfo(
    public val hasNextPage: Boolean,
    public val endCursor: String?
  )

  public data class Edge(
    public val node: Node?
  )

  public data class Node(
    public val __typename: String,
    public val minimalPlaylistFields: MinimalPlaylistFields
  )

  public companion object {
    /**
     * id() hands this constant out as the operation's identifier, separate from the document text.
     */
    public const val OPERATION_ID: String =
        "bdcf13183a58e87eb1d8cbdcb677ba3b4bc7a6249a7f0e14ab5046dfaf048ff7"

    /**
     * The minimized GraphQL document being sent to the server.
     * The un-minimized version is:
     *
     * query GetUserFavoritePlaylists($batchSize: Int!, $cursor: String) {
     *   me {
     *     favorites {
     *       __typename
     *       ... on Favorites {
     *         playlists(first: $batchSize, after: $cursor) {
     *           pageInfo {
     *             hasNextPage
     *             endCursor
     *           }
     *           edges {
     *             node {
     *               __typename
     *               ...MinimalPlaylistFields
     *             }
     *           }
     *         }
     *       }
     *     }
     *   }
     * }
     * fragment PictureUrls on Picture {
     *   small: urls(pictureRequest: {height: 256, width: 256})
     *   medium: urls(pictureRequest: {height: 750, width: 750})
     *   large: urls(pictureRequest: {height: 1200, width: 1200})
     * }
     * fragment PictureFields on Picture {
     *   copyright
     *   explicitStatus
     * }
     * fragment MinimalPlaylistFields on Playlist {
     *   id
     *   title
     *   description
     *   estimatedTracksCount
     *   isFromFavoriteTracks
     *   estimatedDuration
     *   creationDate
     *   picture {
     *     __typename
     *     id
     *     ...PictureUrls
     *     ...PictureFields
     *   }
     * }
     */
    public val OPERATION_DOCUMENT: String =
        "query GetUserFavoritePlaylists(\$batchSize: Int!, \$cursor: String) { me { favorites { __typename ... on Favorites { playlists(first: \$batchSize, after: \$cursor) { pageInfo { hasNextPage endCursor } edges { node { __typename ...MinimalPlaylistFields } } } } } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment PictureFields on Picture { copyright explicitStatus }  fragment MinimalPlaylistFields on Playlist { id title description estimatedTracksCount isFromFavoriteTracks estimatedDuration creationDate picture { __typename id ...PictureUrls ...PictureFields } }"

    /**
     * Returned by name(), and it equals the operation name declared in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "GetUserFavoritePlaylists"
  }
}
