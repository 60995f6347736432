/*
 * Defines one GraphQL query that loads an onboarding artist picker: its pick limit, whether to
 * show a genre bar, the genre list and one page of artists. The Apollo runtime calls
 * serializeVariables to write batchSize, cursor and context as JSON variables. It sends the
 * document text or the operation id and parses the reply through adapter() into the tree Data →
 * OnboardingSteps → ArtistsPicker → Artists → Edge → Node. The document maps batchSize to the
 * connection's first argument and cursor to its after argument, so the next batch is asked for by
 * building a new query with a PageInfo.endCursor as cursor. The nested classes define equality,
 * hashing and toString over all of their fields.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetOnboardingQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetOnboardingQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetOnboardingQuerySelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.OnboardingContextInput

/**
 * cursor is an Optional, so a value left out can be told apart from an explicit null. context has
 * no default and is declared non-null (OnboardingContextInput!) in the document.
 */
class GetOnboardingQuery(
    val batchSize: Int,
    val cursor: Optional<String?>,
    val context: OnboardingContextInput,
) : Query<GetOnboardingQuery.Data> {
    /**
     * One page of the artists connection. An entry in edges may itself be null, and pageInfo holds
     * the cursors that bound this page.
     */
    class Artists(
        val pageInfo: PageInfo,
        val edges: List<Edge?>,
    ) {
        /**
         * The edges list is compared with List equality, so order matters and each Edge is checked
         * by its own equals.
         */
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) {
                return true
            }
            if (other !is Artists) {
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
         * Hashes each field and mixes them with the factor 31 so the result agrees with equals;
         * e.g. a pageInfo hash of 5 and an edges hash of 2 give 31*5+2 = 157.
         */
        override fun hashCode(): kotlin.Int {
            var result = pageInfo.hashCode()
            result = 31 * result + edges.hashCode()
            return result
        }

        override fun toString(): kotlin.String = "Artists(pageInfo=$pageInfo, edges=$edges)"
    }

    /**
     * maximumArtistsToPick and displayGenreBar are taken as the server sends them; nothing in this
     * class checks or enforces the pick limit.
     */
    class ArtistsPicker(
        val maximumArtistsToPick: Int,
        val displayGenreBar: kotlin.Boolean,
        val genres: List<Genre>,
        val artists: Artists,
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) {
                return true
            }
            if (other !is ArtistsPicker) {
                return false
            }
            if (maximumArtistsToPick != other.maximumArtistsToPick) {
                return false
            }
            if (displayGenreBar != other.displayGenreBar) {
                return false
            }
            if (genres != other.genres) {
                return false
            }
            if (artists != other.artists) {
                return false
            }
            return true
        }

        override fun hashCode(): kotlin.Int {
            // The Int field seeds the hash directly, because an Int is its own hash value.
            var result = maximumArtistsToPick
            result = 31 * result + displayGenreBar.hashCode()
            result = 31 * result + genres.hashCode()
            result = 31 * result + artists.hashCode()
            return result
        }

        override fun toString(): kotlin.String =
            "ArtistsPicker(maximumArtistsToPick=$maximumArtistsToPick, displayGenreBar=$displayGenreBar, genres=$genres, artists=$artists)"
    }

    /**
     * Root of the parsed reply. onboardingSteps is nullable, so callers must handle a reply
     * without an onboarding block.
     */
    class Data(
        val onboardingSteps: OnboardingSteps?,
    ) : Query.Data {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (onboardingSteps != other.onboardingSteps) {
                return false
            }
            return true
        }

        /**
         * Kotlin's hashCode on a nullable receiver yields 0 for null, so a Data without steps
         * hashes to 0.
         */
        override fun hashCode(): kotlin.Int = onboardingSteps.hashCode()

        override fun toString(): kotlin.String = "Data(onboardingSteps=$onboardingSteps)"
    }

    /**
     * The node inside an edge is nullable as well, so a non-null Edge can still carry no artist.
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

    class Genre(
        val id: kotlin.String,
        val name: kotlin.String,
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) {
                return true
            }
            if (other !is Genre) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (name != other.name) {
                return false
            }
            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        override fun toString(): kotlin.String = "Genre(id=$id, name=$name)"
    }

    /**
     * __typename is selected next to the MinimalArtistFields spread in the same node object.
     * minimalArtistFields holds that fragment's fields read from this object, not from a nested
     * one.
     */
    class Node(
        val __typename: kotlin.String,
        val minimalArtistFields: MinimalArtistFields,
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
            if (minimalArtistFields != other.minimalArtistFields) {
                return false
            }
            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = __typename.hashCode()
            result = 31 * result + minimalArtistFields.hashCode()
            return result
        }

        override fun toString(): kotlin.String = "Node(__typename=$__typename, minimalArtistFields=$minimalArtistFields)"
    }

    class OnboardingSteps(
        val artistsPicker: ArtistsPicker,
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnboardingSteps) {
                return false
            }
            if (artistsPicker != other.artistsPicker) {
                return false
            }
            return true
        }

        override fun hashCode(): kotlin.Int = artistsPicker.hashCode()

        override fun toString(): kotlin.String = "OnboardingSteps(artistsPicker=$artistsPicker)"
    }

    /**
     * endCursor is the value to pass as cursor in a later query to continue after this page. Both
     * cursors may be null.
     */
    class PageInfo(
        val hasPreviousPage: kotlin.Boolean,
        val hasNextPage: kotlin.Boolean,
        val startCursor: kotlin.String?,
        val endCursor: kotlin.String?,
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) {
                return true
            }
            if (other !is PageInfo) {
                return false
            }
            if (hasPreviousPage != other.hasPreviousPage) {
                return false
            }
            if (hasNextPage != other.hasNextPage) {
                return false
            }
            if (startCursor != other.startCursor) {
                return false
            }
            if (endCursor != other.endCursor) {
                return false
            }
            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = hasPreviousPage.hashCode()
            result = 31 * result + hasNextPage.hashCode()
            // A null cursor adds 0. E.g. hasPreviousPage=false (1237) and hasNextPage=true (1231)
            // give 31*1237+1231 = 39578, and two null cursors then give 39578*31*31 = 38034458.
            result = 31 * result + (startCursor?.hashCode() ?: 0)
            result = 31 * result + (endCursor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): kotlin.String =
            "PageInfo(hasPreviousPage=$hasPreviousPage, hasNextPage=$hasNextPage, startCursor=$startCursor, endCursor=$endCursor)"
    }

    /**
     * Holds the values shared by every instance of this query, built once and read by the
     * overrides below.
     */
    companion object {
        /**
         * Fixed string returned by id(); it is not computed from the document here.
         */
        const val OPERATION_ID: kotlin.String =
            "3753acf02ba557be7d30848b8a7738924d84c73129b62408a0c9783e12ef23dc"

        /**
         * Filled once when the companion initialises, so each document() call on an instance
         * returns this cached string.
         */
        val OPERATION_DOCUMENT: kotlin.String = document()

        const val OPERATION_NAME: kotlin.String = "GetOnboarding"

        /**
         * The query text with its fragments appended. MinimalArtistFields spreads ArtistPicture,
         * which spreads PictureUrls, and GraphQL requires every spread fragment to be defined in
         * the same document. The dollar signs are escaped so Kotlin keeps them as GraphQL
         * variables instead of string templates.
         */
        fun document(): kotlin.String =
            "query GetOnboarding(\$batchSize: Int!, \$cursor: String, \$context: OnboardingContextInput!) { onboardingSteps(context: \$context) { artistsPicker { maximumArtistsToPick displayGenreBar genres { id name } artists(first: \$batchSize, after: \$cursor) { pageInfo { hasPreviousPage hasNextPage startCursor endCursor } edges { node { __typename ...MinimalArtistFields } } } } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }"
    }

    /**
     * Reads the JSON reply into Data; obj() wraps the field adapter as an object adapter.
     */
    override fun adapter(): Adapter<Data> = GetOnboardingQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Writes this instance's batchSize, cursor and context as the request's variables.
        GetOnboardingQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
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
            ).selections(GetOnboardingQuerySelections.selections)
            .build()

    /**
     * Only the variables are compared, so two queries with the same batch size, cursor and an
     * equal context count as the same request.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetOnboardingQuery) {
            return false
        }
        if (batchSize != other.batchSize) {
            return false
        }
        if (cursor != other.cursor) {
            return false
        }
        return context == other.context
    }

    /**
     * E.g. batchSize 20 starts at 20, then becomes 31*20 plus the cursor hash, and that sum is
     * multiplied by 31 before the context hash is added.
     */
    override fun hashCode(): kotlin.Int {
        var result = batchSize
        result = 31 * result + cursor.hashCode()
        result = 31 * result + context.hashCode()
        return result
    }

    override fun toString(): kotlin.String =
        "GetOnboardingQuery(batchSize=$batchSize, cursor=$cursor, context=$context)"
}
