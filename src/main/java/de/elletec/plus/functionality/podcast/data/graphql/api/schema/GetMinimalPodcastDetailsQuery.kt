/*
 * Describes one Apollo GraphQL query that loads a podcast's id, publisher, title, canonical URL
 * and media tier. When isLoggedIn is true, it also loads the user's podcast favorites with their
 * notification flags. Both inputs are written by serializeVariables. The response is read by
 * adapter() into Data, where getFavoritesV3 mirrors the @include directive.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetMinimalPodcastDetailsQuery_ResponseAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetMinimalPodcastDetailsQuery_VariablesAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections.GetMinimalPodcastDetailsQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier

/**
 * Loads minimal podcast data and, when logged in, the favorite podcasts with their notification state.
 */
data class GetMinimalPodcastDetailsQuery(
    val podcastId: String,
    val isLoggedIn: Boolean,
) : Query<GetMinimalPodcastDetailsQuery.Data> {
    override fun adapter(): Adapter<Data> = GetMinimalPodcastDetailsQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes $podcastId and $isLoggedIn. Both are declared non-null in the query, so both are
        // always sent.
        GetMinimalPodcastDetailsQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun document(): String = getQueryString()

    override fun rootField(): CompiledField = CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
        .selections(GetMinimalPodcastDetailsQuerySelections.selections)
        .build()

    /**
     * Apollo can send this operation id in place of the full text for persisted queries, so it
     * must stay in step with the query string.
     */
    override fun id(): String = "85a668ac79afd16130486d57950c3f3e9b7b3a9d400b4538b29520ef4303415f"

    override fun name(): String = "GetMinimalPodcastDetails"

    companion object {
        fun getQueryString(): String = "query GetMinimalPodcastDetails(\$podcastId: ID!, \$isLoggedIn: Boolean!) { podcast(id: \$podcastId) { id publisher title canonicalUrl mediaTier } getFavoritesV3(contentType: \"podcast\") @include(if: \$isLoggedIn) { elements { __typename ... on Podcast { id getsNotified } } } }"
    }

    /**
     * podcast is always present. getFavoritesV3 is null when isLoggedIn was false, and may also be
     * null otherwise.
     */
    data class Data(
        val podcast: Podcast,
        val getFavoritesV3: GetFavoritesV3?,
    ) : Query.Data

    data class Podcast(
        val id: String,
        val publisher: String?,
        val title: String,
        val canonicalUrl: String,
        val mediaTier: MediaTier,
    )

    /**
     * The list, its entries and onPodcast can each be null. A podcast missing here therefore has
     * no favorite entry in this response.
     */
    data class GetFavoritesV3(
        val elements: List<Element?>?,
    )

    data class Element(
        val __typename: String,
        val onPodcast: OnPodcast?,
    )

    /**
     * getsNotified is nullable, so a favorite can carry true, false or no flag.
     */
    data class OnPodcast(
        val id: String,
        val getsNotified: Boolean?,
    )
}
