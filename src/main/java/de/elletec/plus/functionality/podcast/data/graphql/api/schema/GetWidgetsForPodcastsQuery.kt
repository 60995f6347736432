/*
 * Describes one GraphQL query that fetches the podcast "home" editorial view and, when the user is
 * logged in, their podcast favourites, together with the typed result model the response is parsed
 * into. The query object holds the four variables, serializeVariables writes them into the
 * request, adapter() turns the response JSON into the nested Data tree, and rootField() describes
 * the same selections for the Apollo cache. Each widget type in the response gets its own wrapper
 * classes even where their fields match, because every selection set in the query text maps to its
 * own set of classes.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetWidgetsForPodcastsQuery_ResponseAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetWidgetsForPodcastsQuery_VariablesAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections.GetWidgetsForPodcastsQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType

/**
 * offset and take page through the widget list, episodeImageSize picks the rendition for every
 * image in the query, and isLoggedIn switches the favourites block on or off.
 */
data class GetWidgetsForPodcastsQuery(
    val offset: Int,
    val take: Int,
    val episodeImageSize: ImageFormatName,
    val isLoggedIn: Boolean,
) : Query<GetWidgetsForPodcastsQuery.Data> {
    //region Query adapters
    override fun adapter(): Adapter<Data> = GetWidgetsForPodcastsQuery_ResponseAdapter.Data.obj()

    /**
     * Delegates to the variables adapter, which reads the four properties from this instance; with
     * offset = 20 and take = 10, those values go out as $offset and $take and reach
     * widgets(offset:, take:) unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetWidgetsForPodcastsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }
    //endregion

    override fun document(): String = queryText()

    /**
     * Pairs the root "data" field with the precomputed selections so the Apollo cache can store
     * and read the response field by field; these selections need to stay in step with queryText.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
    )
            .selections(GetWidgetsForPodcastsQuerySelections.selections).build()

    /**
     * Fixed operation id string, used when Apollo identifies the operation by id rather than by
     * its full text.
     */
    override fun id(): String = "8a19d969dbb24527d8da5d54aecdbbc3d99c6b817085005d947cd81b073bb46d"

    /**
     * Matches the operation name declared at the start of queryText.
     */
    override fun name(): String = "GetWidgetsForPodcasts"

    companion object {
        fun queryText(): String =
            "query GetWidgetsForPodcasts(\$offset: Int!, \$take: Int!, \$episodeImageSize: ImageFormatName!, \$isLoggedIn: Boolean!) { editorialView(name: \"home\", type: PODCAST) { title widgets(offset: \$offset, take: \$take) { items { __typename ... on SavedFavoriteWidget { title id elements { __typename ... on Podcast { id type title description publisher mediaTier firstFreeEpisode { __typename ...Episode } image { custom(size: \$episodeImageSize) { altText url } } } } } ... on TeaserWidget { title id elements { __typename ... on Podcast { id type title description publisher mediaTier firstFreeEpisode { __typename ...Episode } image { custom(size: \$episodeImageSize) { altText url } } } } } ... on WidgetContinue { id title elements { __typename ... on PodcastEpisodeWithProgress { podcastEpisode { id type title duration description mediaTier podcast { id title } nextEpisode { id title } image { custom(size: \$episodeImageSize) { altText url } } } progress { id completed progressAbsolute progressRelative } } } } ... on HighlightBannerWidgetV2 { __typename ...highlightBannerWidgetV2 } } } } getFavoritesV3(contentType: \"podcast\") @include(if: \$isLoggedIn) { elements { __typename ... on Podcast { id getsNotified } } } }  fragment Episode on PodcastEpisode { id description duration episodeNumber releaseDate title url image { custom(size: \$episodeImageSize) { url altText } } episodeType nextEpisode { id } }  fragment bannerElement on MultiPurposeTeaser { __typename ... on Movie { id tier genres } ... on Format { id tier genres } ... on LiveEvent { id streamStart streamEnd eventCategory eventSubCategory displayStreamStart } ... on Episode { id tier } ... on Podcast { id mediaTier } ... on MagazineArticle { id } ... on MagazineBrand { id } ... on PrhAudiobook { id } ... on DeezerAudiobook { id } ... on MusicAlbum { id } ... on MusicArtist { id } ... on MusicPlaylist { id } ... on MusicRadio { id } ... on TopicWorldV2 { id path } }  fragment bannerImages on HighlightBannerImage { image imageAltText logo }  fragment highlightBannerWidgetV2 on HighlightBannerWidgetV2 { id title backgroundHexColor buttonAriaLabel description buttonText element { __typename ...bannerElement } images { __typename ...bannerImages } labels }"
    }

    data class Data(
        val editorialView: EditorialView,
        val getFavoritesV3: GetFavoritesV3?,
    ) : Query.Data

    data class EditorialView(
        val title: String?,
        val widgets: Widgets,
    )

    data class Widgets(
        val items: List<Item?>,
    )

    /**
     * Apollo sets an on* field only when __typename satisfies that inline fragment, so a widget of
     * a type outside these four has all four set to null.
     */
    data class Item(
        val __typename: String,
        val onSavedFavoriteWidget: OnSavedFavoriteWidget?,
        val onTeaserWidget: OnTeaserWidget?,
        val onWidgetContinue: OnWidgetContinue?,
        val onHighlightBannerWidgetV2: OnHighlightBannerWidgetV2?,
    )

    /**
     * Its elements are read only through the Podcast inline fragment, so non-podcast entries keep
     * just their __typename.
     */
    data class OnSavedFavoriteWidget(
        val title: String,
        val id: String,
        val elements: List<Element?>,
    )

    /**
     * Has the same fields as OnSavedFavoriteWidget, but it is a separate type and its Element1
     * entries are not interchangeable with Element.
     */
    data class OnTeaserWidget(
        val title: String,
        val id: String,
        val elements: List<Element1?>,
    )

    data class OnWidgetContinue(
        val id: String,
        val title: String,
        val elements: List<Element2?>,
    )

    data class Element(
        val __typename: String,
        val onPodcast: OnPodcast?,
    )

    /**
     * image and its nested custom may both be null; when a rendition does exist, url is non-null
     * and altText is optional.
     */
    data class OnPodcast(
        val id: String,
        val type: MediaType,
        val title: String,
        val description: String,
        val publisher: String?,
        val mediaTier: MediaTier,
        val firstFreeEpisode: FirstFreeEpisode?,
        val image: Image?,
    )

    /**
     * Keeps __typename because the Episode fragment is spread here, and reads the episode's fields
     * through the shared fragment class.
     */
    data class FirstFreeEpisode(
        val __typename: String,
        val episode: Episode,
    )

    data class Image(
        val custom: Custom?,
    )

    data class Custom(
        val altText: String?,
        val url: String,
    )

    data class Element1(
        val __typename: String,
        val onPodcast: OnPodcast1?,
    )

    /**
     * Mirrors OnPodcast field for field, so code that handles podcasts from both widget kinds has
     * to map the two types separately.
     */
    data class OnPodcast1(
        val id: String,
        val type: MediaType,
        val title: String,
        val description: String,
        val publisher: String?,
        val mediaTier: MediaTier,
        val firstFreeEpisode: FirstFreeEpisode1?,
        val image: Image1?,
    )

    data class FirstFreeEpisode1(
        val __typename: String,
        val episode: Episode,
    )

    data class Image1(
        val custom: Custom1?,
    )

    data class Custom1(
        val altText: String?,
        val url: String,
    )

    /**
     * Only PodcastEpisodeWithProgress entries carry data; other types keep just __typename.
     */
    data class Element2(
        val __typename: String,
        val onPodcastEpisodeWithProgress: OnPodcastEpisodeWithProgress?,
    )

    data class OnPodcastEpisodeWithProgress(
        val podcastEpisode: PodcastEpisode,
        val progress: Progress,
    )

    /**
     * Holds both the parent podcast and the optional next episode, each as its id and title only.
     */
    data class PodcastEpisode(
        val id: String,
        val type: MediaType,
        val title: String,
        val duration: Int,
        val description: String,
        val mediaTier: MediaTier,
        val podcast: Podcast,
        val nextEpisode: NextEpisode?,
        val image: Image2?,
    )

    data class Podcast(
        val id: String,
        val title: String,
    )

    data class NextEpisode(
        val id: String,
        val title: String,
    )

    data class Image2(
        val custom: Custom2?,
    )

    data class Custom2(
        val altText: String?,
        val url: String,
    )

    /**
     * Gives progress two ways, an integer absolute value and a double relative value, next to the
     * completed flag.
     */
    data class Progress(
        val id: String,
        val completed: Boolean,
        val progressAbsolute: Int,
        val progressRelative: Double,
    )

    /**
     * Wraps the shared banner fragment from the core banner package, whose field list is defined
     * by the highlightBannerWidgetV2 fragment in queryText.
     */
    data class OnHighlightBannerWidgetV2(
        val __typename: String,
        val highlightBannerWidgetV2: HighlightBannerWidgetV2,
    )

    /**
     * Both the list and its entries are nullable, so an empty or missing favourites response needs
     * separate handling from a logged-out one.
     */
    data class GetFavoritesV3(
        val elements: List<Element3?>?,
    )

    data class Element3(
        val __typename: String,
        val onPodcast: OnPodcast2?,
    )

    /**
     * getsNotified is a nullable Boolean, so a favourite can lack a notification state altogether.
     */
    data class OnPodcast2(
        val id: String,
        val getsNotified: Boolean?,
    )
}
