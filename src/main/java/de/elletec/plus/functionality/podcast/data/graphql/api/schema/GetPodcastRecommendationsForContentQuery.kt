/*
 * Describes a GraphQL query that fetches the podcasts recommended for one podcast, given its ID
 * and the image size wanted. Apollo calls serializeVariables to send the two properties as
 * variables next to the document or its ID. It then parses the JSON reply through adapter() into
 * the nested Data classes. The selections in rootField must match OPERATION_DOCUMENT field for
 * field.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetPodcastRecommendationsForContentQuery_ResponseAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetPodcastRecommendationsForContentQuery_VariablesAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections.GetPodcastRecommendationsForContentQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier

/**
 * Both properties are required by the document (ID! and ImageFormatName!), so neither can be null
 * here.
 */
data class GetPodcastRecommendationsForContentQuery(
    val podcastRRN: String,
    val podcastRecoImageSize: ImageFormatName
) : Query<GetPodcastRecommendationsForContentQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variable names the adapter writes must match $podcastRRN and $podcastRecoImageSize
        // in the document.
        GetPodcastRecommendationsForContentQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() turns the Data adapter into one that reads the reply's top-level JSON object.
     */
    override fun adapter(): Adapter<Data> = GetPodcastRecommendationsForContentQuery_ResponseAdapter.Data.obj()

    /**
     * Builds the "data" root field on the schema's Query type, so a change to the document also
     * needs a matching change in the selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
    )
    .selections(GetPodcastRecommendationsForContentQuerySelections.rootFields)
    .build()

    data class Data(
        val podcastRecommendations: PodcastRecommendations
    ) : Query.Data

    data class PodcastRecommendations(
        val pageInfo: PageInfo,
        val rowId: String,
        val items: List<Item?>
    )

    data class PageInfo(
        val hasNextPage: Boolean,
        val totalCount: Int
    )

    /**
     * onPodcast is filled only when the item matches the "... on Podcast" fragment; any other
     * __typename leaves it null.
     */
    data class Item(
        val __typename: String,
        val onPodcast: OnPodcast?
    )

    data class OnPodcast(
        val id: String,
        val title: String,
        val description: String,
        val image: Image?,
        val firstFreeEpisode: FirstFreeEpisode?,
        val mediaTier: MediaTier,
        val publisher: String?
    )

    data class Image(
        val custom: Custom?
    )

    /**
     * The image is requested at the size passed in podcastRecoImageSize.
     */
    data class Custom(
        val url: String,
        val altText: String?
    )

    data class FirstFreeEpisode(
        val id: String
    )

    companion object {
        const val OPERATION_ID: String = "b90f283187002ff51712ee16fc62102d325a34c91b6f3be5e3e54b84bbf6962a"

        const val OPERATION_NAME: String = "GetPodcastRecommendationsForContent"

        /**
         * ${'$'} puts a literal dollar sign in the text, so $podcastRRN stays a GraphQL variable
         * rather than a Kotlin template; recoType is fixed to CONTENT.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetPodcastRecommendationsForContent(${'$'}podcastRRN: ID!, ${'$'}podcastRecoImageSize: ImageFormatName!) { podcastRecommendations(id: ${'$'}podcastRRN, recoType: CONTENT) { pageInfo { hasNextPage totalCount } rowId items { __typename ... on Podcast { id title description image { custom(size: ${'$'}podcastRecoImageSize) { url altText } } firstFreeEpisode { id } mediaTier publisher } } } }"
    }

}
