/*
 * Defines a GraphQL query for one page of the playlists found under me, paged with first and
 * after. serializeVariables writes batchSize and cursor, the runtime sends the document or the
 * operation id, and adapter() parses the reply into Data → Me → Playlists → Edge → Node. Each Node
 * carries the MinimalPlaylistFields fragment. PageInfo holds only hasNextPage and endCursor, so
 * this query can only step forward, by building a new instance with that endCursor as cursor.
 * Equality, hashing and toString cover every field of each class.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetOwnedPlaylistsQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetOwnedPlaylistsQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetOwnedPlaylistsQuerySelections

/**
 * cursor is an Optional, so leaving the variable out is kept apart from sending an explicit null.
 * batchSize is required by the document (Int!).
 */
class GetOwnedPlaylistsQuery(
    val batchSize: Int,
    val cursor: Optional<String?>,
) : Query<GetOwnedPlaylistsQuery.Data> {
    /**
     * me is nullable, so callers must handle a reply that has no me object.
     */
    class Data(
        val me: Me?,
    ) : Query.Data {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (me != other.me) {
                return false
            }
            return true
        }

        /**
         * A null me hashes to 0, because Kotlin's hashCode on a nullable receiver returns 0 for
         * null.
         */
        override fun hashCode(): kotlin.Int = me.hashCode()

        override fun toString(): kotlin.String = "Data(me=$me)"
    }

    /**
     * A null node is allowed even inside a non-null Edge.
     */
    class Edge(
        val node: Node?,
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) {
                return true
            }
            if (other !is Edge) {
                return false
            }
            if (node != other.node) {
                return false
            }
            return true
        }

        override fun hashCode(): kotlin.Int = node.hashCode()

        override fun toString(): kotlin.String = "Edge(node=$node)"
    }

    /**
     * playlists is non-null here, but the Me that holds it may be missing from Data.
     */
    class Me(
        val playlists: Playlists,
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) {
                return true
            }
            if (other !is Me) {
                return false
            }
            if (playlists != other.playlists) {
                return false
            }
            return true
        }

        override fun hashCode(): kotlin.Int = playlists.hashCode()

        override fun toString(): kotlin.String = "Me(playlists=$playlists)"
    }

    /**
     * __typename is selected next to the fragment spread in the node. minimalPlaylistFields holds
     * the fragment's fields read from this same object.
     */
    class Node(
        val __typename: kotlin.String,
        val minimalPlaylistFields: MinimalPlaylistFields,
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) {
                return true
            }
            if (other !is Node) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (minimalPlaylistFields != other.minimalPlaylistFields) {
                return false
            }
            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = __typename.hashCode()
            result = 31 * result + minimalPlaylistFields.hashCode()
            return result
        }

        override fun toString(): kotlin.String = "Node(__typename=$__typename, minimalPlaylistFields=$minimalPlaylistFields)"
    }

    /**
     * Only forward paging is selected, so there is no start cursor or previous-page flag.
     * endCursor may be null.
     */
    class PageInfo(
        val hasNextPage: kotlin.Boolean,
        val endCursor: kotlin.String?,
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) {
                return true
            }
            if (other !is PageInfo) {
                return false
            }
            if (hasNextPage != other.hasNextPage) {
                return false
            }
            if (endCursor != other.endCursor) {
                return false
            }
            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = hasNextPage.hashCode()
            // E.g. hasNextPage=true (hash 1231) with a null endCursor gives 31*1231+0 = 38161.
            result = 31 * result + (endCursor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): kotlin.String = "PageInfo(hasNextPage=$hasNextPage, endCursor=$endCursor)"
    }

    /**
     * One page of the playlist connection; an entry in edges may be null.
     */
    class Playlists(
        val pageInfo: PageInfo,
        val edges: List<Edge?>,
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) {
                return true
            }
            if (other !is Playlists) {
                return false
            }
            if (pageInfo != other.pageInfo) {
                return false
            }
            if (edges != other.edges) {
                return false
            }
            return true
        }

        /**
         * Mixes the pageInfo and edges hashes with 31, matching the fields compared in equals.
         */
        override fun hashCode(): kotlin.Int {
            var result = pageInfo.hashCode()
            result = 31 * result + edges.hashCode()
            return result
        }

        override fun toString(): kotlin.String = "Playlists(pageInfo=$pageInfo, edges=$edges)"
    }

    /**
     * Holds the values shared by every instance, built once and read by the overrides.
     */
    companion object {
        const val OPERATION_ID: kotlin.String =
            "8f1bdbfdfbc537b6c74d4d04b70d7d6f120d194472ac5ac9b9580548736cb7bc"

        /**
         * Computed once at companion initialisation from document(), so later calls reuse this
         * string.
         */
        val OPERATION_DOCUMENT: kotlin.String = document()

        const val OPERATION_NAME: kotlin.String = "GetOwnedPlaylists"

        /**
         * MinimalPlaylistFields spreads both PictureUrls and PictureFields on its picture, so both
         * fragment definitions must stay in this text. The escaped dollar signs keep $batchSize
         * and $cursor as GraphQL variables.
         */
        fun document(): kotlin.String =
            "query GetOwnedPlaylists(\$batchSize: Int!, \$cursor: String) { me { playlists(first: \$batchSize, after: \$cursor) { pageInfo { hasNextPage endCursor } edges { node { __typename ...MinimalPlaylistFields } } } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment PictureFields on Picture { copyright explicitStatus }  fragment MinimalPlaylistFields on Playlist { id title description estimatedTracksCount isFromFavoriteTracks estimatedDuration creationDate picture { __typename id ...PictureUrls ...PictureFields } }"
    }

    /**
     * Reads the JSON reply into Data through the object-wrapped response adapter.
     */
    override fun adapter(): Adapter<Data> = GetOwnedPlaylistsQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Writes batchSize and cursor from this instance as the request's variables.
        GetOwnedPlaylistsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun document(): kotlin.String = OPERATION_DOCUMENT

    override fun name(): kotlin.String = OPERATION_NAME

    override fun id(): kotlin.String = OPERATION_ID

    /**
     * Gives the runtime the selection tree for this query under the schema's root Query type.
     */
    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = "data",
                type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type,
            ).selections(GetOwnedPlaylistsQuerySelections.selections)
            .build()

    /**
     * Equality rests only on the variables, so two instances asking for the same batch after the
     * same cursor are equal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetOwnedPlaylistsQuery) {
            return false
        }
        if (batchSize != other.batchSize) {
            return false
        }
        if (cursor != other.cursor) {
            return false
        }
        return true
    }

    /**
     * E.g. batchSize 20 gives 31*20 = 620, plus the cursor's hash.
     */
    override fun hashCode(): kotlin.Int {
        var result = batchSize
        result = 31 * result + cursor.hashCode()
        return result
    }

    override fun toString(): kotlin.String = "GetOwnedPlaylistsQuery(batchSize=$batchSize, cursor=$cursor)"
}
