package de.elletec.plus.functionality.podcast.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetFavoriteEpisodesForPodcastLibraryQuery_ResponseAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetFavoriteEpisodesForPodcastLibraryQuery_VariablesAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections.GetFavoriteEpisodesForPodcastLibraryQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType

/**
 * GraphQL query used to fetch favorite podcast episodes for the library screen.
 *
 * @property contentType Optional filter for content type.
 * @property episodeImageSize Image size format for the episode image.
 */
data class GetFavoriteEpisodesForPodcastLibraryQuery(
    val contentType: Optional<List<String>?>,
    val episodeImageSize: ImageFormatName,
) : Query<GetFavoriteEpisodesForPodcastLibraryQuery.Data> {
    /**
     * Apollo can send this id instead of the full document for persisted queries. It must stay
     * paired with QUERY_DOCUMENT, or the server may resolve a different operation.
     */
    override fun id() = "66f0010716be4f935c6b51876cfc3bd43009fcd94b5c746dcfb4ee27f68b6721"

    override fun document() = QUERY_DOCUMENT

    override fun name(): String = "GetFavoriteEpisodesForPodcastLibrary"

    /**
     * Optional.Absent leaves contentType out of the request, while Optional.Present(null) sends an
     * explicit null. The server may treat these two cases differently.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = GetFavoriteEpisodesForPodcastLibraryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * The response adapter and the selections below must match the fields in QUERY_DOCUMENT.
     * Editing the query text alone would make parsing fail or drop fields.
     */
    override fun adapter(): Adapter<Data> = GetFavoriteEpisodesForPodcastLibraryQuery_ResponseAdapter.Data.obj()

    /**
     * The root is the schema Query type, and the generated selections describe the fields Apollo
     * reads and caches.
     */
    override fun rootField() = CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type).selections(
        GetFavoriteEpisodesForPodcastLibraryQuerySelections.selections,
    ).build()

    companion object {
        // ${'$'} writes a literal dollar sign, because a bare $ would start a Kotlin template.
        // Only the PodcastEpisode fragment is selected, so other favorite types arrive with just
        // __typename and a null onPodcastEpisode. The getter builds the string on each access.
        val QUERY_DOCUMENT: String
            get() = "query GetFavoriteEpisodesForPodcastLibrary(${'$'}contentType: [String!], ${'$'}episodeImageSize: ImageFormatName!) { getFavoritesV3(contentType: ${'$'}contentType) { elements { __typename ... on PodcastEpisode { contentSource contentType description duration episodeNumber id releaseDate title type url mediaTier canonicalUrl episodeType podcast { id title } nextEpisode { id title } image { custom(size: ${'$'}episodeImageSize) { altText url } } } } } }"
    }

    /**
     * Response data of the query.
     */
    data class Data(
        val getFavoritesV3: GetFavoritesV3,
    ) : Query.Data

    /**
     * Container for multiple favorite podcast episodes.
     */
    data class GetFavoritesV3(
        val elements: List<Element?>?,
    )

    /**
     * Represents one element of the favorite item, which could be a different type. Only the podcast episode type is selected.
     */
    data class Element(
        val __typename: String,
        val onPodcastEpisode: OnPodcastEpisode?,
    )

    /**
     * Representation of a single podcast episode marked as favorite.
     */
    data class OnPodcastEpisode(
        val contentSource: String,
        val contentType: String,
        val description: String,
        val duration: Int,
        val episodeNumber: Int,
        val id: String,
        val releaseDate: String,
        val title: String,
        val type: MediaType,
        val url: String,
        val mediaTier: MediaTier,
        val canonicalUrl: String,
        val episodeType: EpisodeType,
        val podcast: Podcast,
        val nextEpisode: NextEpisode?,
        val image: Image?,
    )

    /**
     * Represents the podcast where the favorite episode belongs to.
     */
    data class Podcast(
        val id: String,
        val title: String,
    )

    /**
     * Represents the episode "coming next" following a favorite episode.
     */
    data class NextEpisode(
        val id: String,
        val title: String,
    )

    /**
     * Container for episode image data.
     */
    data class Image(
        val custom: Custom?,
    )

    /**
     * Contains the URL and alternative text of a custom image.
     */
    data class Custom(
        val altText: String?,
        val url: String,
    )
}
