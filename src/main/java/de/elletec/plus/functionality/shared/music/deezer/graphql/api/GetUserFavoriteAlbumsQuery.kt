/*
 * Defines a paged GraphQL query for the current user's favourite albums, together with the
 * plumbing Apollo needs to send it and parse the reply. batchSize and cursor are written as
 * $batchSize and $cursor. The response lands in a chain running from Data through Me, Favorites
 * and OnFavorites to Albums. Each page's PageInfo supplies the endCursor to pass as the next
 * cursor while hasNextPage is true. Album nodes carry MinimalAlbumFields plus a taken-down flag
 * and an optional fallback album.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetUserFavoriteAlbumsQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetUserFavoriteAlbumsQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalAlbumFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetUserFavoriteAlbumsQuerySelections

/**
 * cursor is Optional, so for a first page it can be left out entirely with Optional.Absent or sent
 * as an explicit null with Optional.Present(null); batchSize is always sent and becomes the albums
 * field's first argument.
 */
data class GetUserFavoriteAlbumsQuery(
    val batchSize: Int,
    val cursor: Optional<String?>
) : Query<GetUserFavoriteAlbumsQuery.Data> {
    override fun adapter(): Adapter<Data> = GetUserFavoriteAlbumsQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = GetUserFavoriteAlbumsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun document(): String = Companion.document()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type).selections(GetUserFavoriteAlbumsQuerySelections.selections).build()

    override fun id(): String = "ed9ed79ccf82416f159cb6885cad1c6a81fde57137358bd95253c634771aaa85"

    override fun name(): String = "GetUserFavoriteAlbums"

    /**
     * me is nullable, and so is albums further down, so callers must handle a null at both levels
     * before reaching any edges.
     */
    data class Data(
        val me: Me?
    ) : Query.Data

    data class Me(
        val favorites: Favorites
    )

    /**
     * onFavorites holds the fields selected under the inline fragment on Favorites and is declared
     * non-null here, while __typename records the concrete type that the server reported.
     */
    data class Favorites(
        val __typename: String,
        val onFavorites: OnFavorites
    )

    data class OnFavorites(
        val albums: Albums?
    )

    data class Albums(
        val pageInfo: PageInfo,
        val edges: List<Edge?>
    )

    /**
     * For example, a page with hasNextPage true and endCursor "abc" leads to a next query built
     * with cursor Optional.Present("abc").
     */
    data class PageInfo(
        val hasNextPage: Boolean,
        val endCursor: String?
    )

    data class Edge(
        val node: Node?
    )

    /**
     * isTakenDown and fallback sit beside the spread fragment, and Fallback reuses
     * MinimalAlbumFields, so the replacement album is parsed into the same fragment type as the
     * original.
     */
    data class Node(
        val __typename: String,
        val isTakenDown: Boolean,
        val fallback: Fallback?,
        val minimalAlbumFields: MinimalAlbumFields
    )

    data class Fallback(
        val __typename: String,
        val minimalAlbumFields: MinimalAlbumFields
    )



    companion object {
        /**
         * The document carries only the fragments that MinimalAlbumFields depends on; cursor is
         * declared as a nullable String and batchSize as Int!, matching the Kotlin parameter
         * types.
         */
        fun document(): String = "query GetUserFavoriteAlbums(\$batchSize: Int!, \$cursor: String) { me { favorites { __typename ... on Favorites { albums(first: \$batchSize, after: \$cursor) { pageInfo { hasNextPage endCursor } edges { node { __typename ...MinimalAlbumFields isTakenDown fallback { __typename ...MinimalAlbumFields } } } } } } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment PictureFields on Picture { copyright explicitStatus }  fragment AlbumPicture on Album { cover { __typename id ...PictureUrls ...PictureFields } }  fragment MinimalAlbumFields on Album { __typename id displayTitle type releaseDate ...AlbumPicture }"
    }
}
