/*
 * Asks the GraphQL server for genre-based podcast recommendations for one podcast, with cover
 * images in a size chosen by the caller. The two constructor properties become the query variables
 * through the variables adapter. The server's JSON is parsed by the response adapter into the
 * nested data classes below, which mirror the fields named in the operation document. rootField
 * describes the same selection for Apollo's field-level handling.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetPodcastRecommendationsForGenreQuery_ResponseAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetPodcastRecommendationsForGenreQuery_VariablesAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections.GetPodcastRecommendationsForGenreQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier

data class GetPodcastRecommendationsForGenreQuery(
    val podcastRRN: String,
    val podcastRecoImageSize: ImageFormatName,
) : Query<GetPodcastRecommendationsForGenreQuery.Data> {
    /**
     * Fixed operation hash, returned unchanged; Apollo can send it in place of the full document
     * when persisted queries are used.
     */
    override fun id(): String = "ed55cfe3eeb05774c5b4ffe948578fea933e4a1a91fa67dcae640e6cf971392d"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "GetPodcastRecommendationsForGenre"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter receives this whole instance, so podcastRRN and podcastRecoImageSize supply
        // the two variables that the document declares.
        GetPodcastRecommendationsForGenreQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated adapter so that it reads and writes Data as a JSON object.
     */
    override fun adapter(): Adapter<Data> = GetPodcastRecommendationsForGenreQuery_ResponseAdapter.Data.obj()

    /**
     * Typed as the schema's root Query type; the selections must match OPERATION_DOCUMENT or
     * cached results will not line up with the server's fields.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
    )
    .selections(GetPodcastRecommendationsForGenreQuerySelections.genreRecommendationsSelections)
    .build()

    data class Data(
        val podcastRecommendations: PodcastRecommendations,
    ) : Query.Data

    data class PodcastRecommendations(
        val pageInfo: PageInfo,
        val rowId: String,
        val items: List<Item?>,
    )

    data class PageInfo(
        val hasNextPage: Boolean,
        val totalCount: Int,
    )

    /**
     * Entries in items may themselves be null, and onPodcast is filled only when __typename names
     * a Podcast, because of the inline fragment.
     */
    data class Item(
        val __typename: String,
        val onPodcast: OnPodcast?,
    )

    data class OnPodcast(
        val id: String,
        val title: String,
        val description: String,
        val image: Image?,
        val firstFreeEpisode: FirstFreeEpisode?,
        val mediaTier: MediaTier,
        val publisher: String?,
    )

    data class Image(
        val custom: Custom?,
    )

    data class Custom(
        val url: String,
        val altText: String?,
    )

    data class FirstFreeEpisode(
        val id: String,
    )

    companion object {
        /**
         * The dollar signs are escaped so Kotlin does not interpolate them, and recoType is fixed
         * to GENRE rather than passed as a variable.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetPodcastRecommendationsForGenre(\$podcastRRN: ID!, \$podcastRecoImageSize: ImageFormatName!) { podcastRecommendations(id: \$podcastRRN, recoType: GENRE) { pageInfo { hasNextPage totalCount } rowId items { __typename ... on Podcast { id title description image { custom(size: \$podcastRecoImageSize) { url altText } } firstFreeEpisode { id } mediaTier publisher } } } }"
    }
}
