/*
 * Defines the GraphQL query that fetches the IDs of favorites, optionally limited to a list of
 * content types. The contentType variable goes out through a generated variables adapter. The
 * response adapter parses the getFavoritesV3 elements into Element values. Each element carries
 * __typename plus one nullable wrapper for each fragment type named in the operation text, and
 * each wrapper holds only an id.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter.GetFavoriteIdsQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter.GetFavoriteIdsQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.selections.GetFavoriteIdsQuerySelections

/**
 * contentType is an Optional, so Absent and Present(null) are different values; equals and
 * hashCode both go through it and tell these apart.
 */
class GetFavoriteIdsQuery(val contentType: Optional<List<String>?>) : Query<GetFavoriteIdsQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = "f5506685ef25b7821b34b99f1eb4f4bf81cb3740383af5f2973a45c4d3063562"

    override fun name(): String = "GetFavoriteIds"

    override fun adapter(): Adapter<Data> = GetFavoriteIdsQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetFavoriteIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField =
            CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
                    .selections(GetFavoriteIdsQuerySelections.selections).build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetFavoriteIdsQuery) return false
        if (contentType != other.contentType) return false
        return true
    }

    override fun hashCode(): Int = contentType.hashCode()

    override fun toString(): String = "GetFavoriteIdsQuery(contentType=${contentType})"

    companion object {
        val OPERATION_DOCUMENT: String
            get() {
                // [String!] allows the list itself to be null but not its entries, which matches
                // the List<String>? inside the constructor's Optional.
                return "query GetFavoriteIds(${'$'}contentType: [String!]) { getFavoritesV3(contentType: ${'$'}contentType) { elements { __typename ... on Movie { id } ... on Format { id } ... on Podcast { id } ... on Format { id } ... on PodcastEpisode { id } } } }"
            }
    }

    data class Data(
        val getFavoritesV3: GetFavoritesV3,
    ) : Query.Data

    /**
     * Both the list and each entry are nullable, so readers must handle a missing list as well as
     * null entries inside it.
     */
    data class GetFavoritesV3(
        val elements: List<Element?>?,
    )

    /**
     * __typename names the concrete type of the element. The on-fields are nullable, one for each
     * fragment type in the query text.
     */
    data class Element(
        val __typename: String,
        val onMovie: OnMovie?,
        val onFormat: OnFormat?,
        val onPodcast: OnPodcast?,
        val onPodcastEpisode: OnPodcastEpisode?,
    )

    /**
     * Each fragment wrapper holds only the id selected for its type.
     */
    data class OnMovie(
        val id: String,
    )

    data class OnFormat(
        val id: String,
    )

    data class OnPodcast(
        val id: String,
    )

    data class OnPodcastEpisode(
        val id: String,
    )
}
