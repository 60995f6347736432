/*
 * Describes one page-by-page GraphQL request for the current user's favorite artists, together
 * with the typed shape of its reply. A caller builds the query with a page size and a cursor.
 * serializeVariables passes both to the variables adapter, and adapter() supplies the response
 * adapter that reads the JSON reply into the nested classes from Data down to Node. In the query
 * text, batchSize feeds the artists field's first argument and cursor feeds its after argument, so
 * the endCursor from one page can be sent back as the cursor for the next.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetUserFavoriteArtistsQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetUserFavoriteArtistsQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetUserFavoriteArtistsQuerySelections

/**
 * batchSize is the required Int! passed as first. cursor is wrapped in Optional, so it can be left
 * absent for the first page rather than sent with a value.
 */
data class GetUserFavoriteArtistsQuery(
        public val batchSize: Int,
        public val cursor: Optional<String?>
) : Query<GetUserFavoriteArtistsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetUserFavoriteArtistsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes a JSON object.
   */
  public override fun adapter(): Adapter<Data> = GetUserFavoriteArtistsQuery_ResponseAdapter.Data.obj()

  /**
   * Pairs the selection tree from GetUserFavoriteArtistsQuerySelections with the schema's Query
   * type, under the name "data" that wraps a GraphQL response.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data", 
      type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
  ).selections(selections = GetUserFavoriteArtistsQuerySelections.selections).build()

  /**
   * me is nullable, so callers must handle a null before reaching favorites or artists.
   */
  public data class Data(
    public val me: Me?
  ) : Query.Data

  public data class Me(
    public val favorites: Favorites
  )

  /**
   * __typename is selected because the artists field is reached through the inline fragment "...
   * on Favorites", which is held in onFavorites.
   */
  public data class Favorites(
    public val __typename: String,
    public val onFavorites: OnFavorites
  )

  public data class OnFavorites(
    public val artists: Artists?
  )

  /**
   * Both the edges list's elements and each Edge.node may be null, so a page can yield fewer
   * artists than batchSize.
   */
  public data class Artists(
    public val pageInfo: PageInfo,
    public val edges: List<Edge?>
  )

  /**
   * A caller continues paging only while hasNextPage is true, and passes endCursor as the next
   * cursor. endCursor itself may be null.
   */
  public data class PageInfo(
    public val hasNextPage: Boolean,
    public val endCursor: String?
  )

  public data class Edge(
    public val node: Node?
  )

  /**
   * The artist data selected by the MinimalArtistFields fragment, including picture URLs at 256,
   * 750 and 1200 pixels, stays grouped in minimalArtistFields rather than being copied into Node.
   */
  public data class Node(
    public val __typename: String,
    public val minimalArtistFields: MinimalArtistFields
  )

  public companion object {
    /**
     * Returned by id() as this operation's identifier, kept apart from the document text.
     */
    public const val OPERATION_ID: String =
        "987deb1d7a6c23db1bb956a1bff591ed790488febd0a48522f1afdf0d776d672"

    /**
     * The minimized GraphQL document being sent to the server.
     * The un-minimized version is:
     *
     * query GetUserFavoriteArtists($batchSize: Int!, $cursor: String) {
     *   me {
     *     favorites {
     *       __typename
     *       ... on Favorites {
     *         artists(first: $batchSize, after: $cursor) {
     *           pageInfo {
     *             hasNextPage
     *             endCursor
     *           }
     *           edges {
     *             node {
     *               __typename
     *               ...MinimalArtistFields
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
     * fragment ArtistPicture on Artist {
     *   picture {
     *     __typename
     *     id
     *     ...PictureUrls
     *   }
     * }
     * fragment MinimalArtistFields on Artist {
     *   __typename
     *   id
     *   name
     *   isDummyArtist
     *   isFavorite
     *   ...ArtistPicture
     * }
     */
    public val OPERATION_DOCUMENT: String =
        "query GetUserFavoriteArtists(\$batchSize: Int!, \$cursor: String) { me { favorites { __typename ... on Favorites { artists(first: \$batchSize, after: \$cursor) { pageInfo { hasNextPage endCursor } edges { node { __typename ...MinimalArtistFields } } } } } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }"

    /**
     * Must match the operation name written in OPERATION_DOCUMENT, and name() returns it.
     */
    public const val OPERATION_NAME: String = "GetUserFavoriteArtists"
  }
}
