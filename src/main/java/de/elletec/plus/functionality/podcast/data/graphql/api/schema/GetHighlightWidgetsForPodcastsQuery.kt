/*
 * Describes one Apollo GraphQL query that loads the editorial view named "home" of type PODCAST,
 * its widgets, and the podcast elements of each highlight widget. The only input is the hero
 * banner image size. Apollo writes that size through serializeVariables, sends the query text from
 * document(), and reads the response through adapter() into the nested Data classes. Those classes
 * follow the nesting of the query's selections. The inline fragments become the nullable
 * onHighlightWidget and onPodcast fields.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetHighlightWidgetsForPodcastsQuery_ResponseAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetHighlightWidgetsForPodcastsQuery_VariablesAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections.GetHighlightWidgetsForPodcastsQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType

/**
 * Loads the highlight widgets of the podcast editorial home view.
 */
data class GetHighlightWidgetsForPodcastsQuery(
    val heroBannersImageSize: ImageFormatName,
) : Query<GetHighlightWidgetsForPodcastsQuery.Data> {
    /**
     * Apollo reads the response JSON through this adapter, and obj() wraps it as an object
     * adapter. Its field order must match the data classes below.
     */
    override fun adapter(): Adapter<Data> = GetHighlightWidgetsForPodcastsQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes heroBannersImageSize as $heroBannersImageSize. The query declares it as
        // ImageFormatName!, so it is always sent.
        GetHighlightWidgetsForPodcastsQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun document(): String = getQueryString()

    /**
     * Apollo uses these selections to read and write its normalized cache, so they must describe
     * the same fields as getQueryString.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
        .selections(GetHighlightWidgetsForPodcastsQuerySelections.selections)
        .build()

    /**
     * Apollo can send this operation id in place of the full text for persisted queries, so it
     * must stay in step with the query string.
     */
    override fun id(): String = "48e110a2788827f2ee61b6e9b79c7addbae2542dba92058faddd5e51be980b45"

    override fun name(): String = "GetHighlightWidgetsForPodcasts"

    companion object {
        /**
         * The view name "home" and the type PODCAST are fixed in the query text. Only the size
         * passed to custom(size:) varies between instances.
         */
        fun getQueryString(): String = "query GetHighlightWidgetsForPodcasts(\$heroBannersImageSize: ImageFormatName!) { editorialView(name: \"home\", type: PODCAST) { title widgets { items { __typename ... on HighlightWidget { id elements { __typename ... on Podcast { id type publisher title description image { custom(size: \$heroBannersImageSize) { altText url } } mediaTier } } } } } } }"
    }

    data class Data(
        val editorialView: EditorialView,
    ) : Query.Data

    data class EditorialView(
        val title: String?,
        val widgets: Widgets,
    )

    data class Widgets(
        val items: List<Item?>,
    )

    /**
     * Items may be null. onHighlightWidget is null for any widget whose __typename is not
     * HighlightWidget, so callers skip both cases.
     */
    data class Item(
        val __typename: String,
        val onHighlightWidget: OnHighlightWidget?,
    )

    data class OnHighlightWidget(
        val id: String,
        val elements: List<Element?>,
    )

    /**
     * Likewise, onPodcast is null for any element that is not a Podcast.
     */
    data class Element(
        val __typename: String,
        val onPodcast: OnPodcast?,
    )

    data class OnPodcast(
        val id: String,
        val type: MediaType,
        val publisher: String?,
        val title: String,
        val description: String,
        val image: Image?,
        val mediaTier: MediaTier,
    )

    /**
     * A usable url needs image and custom both to be non-null.
     */
    data class Image(
        val custom: Custom?,
    )

    data class Custom(
        val altText: String?,
        val url: String,
    )
}
