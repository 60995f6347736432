package de.elletec.plus.functionality.podcast.data.graphql.api

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeSortDirection
import kotlinx.coroutines.flow.Flow

/**
 * Every call returns a Flow of Result, so callers must unwrap the Result and cannot assume each
 * emission carries data. Image sizes are passed in with each call rather than fixed here, so one
 * screen can ask for thumbnails while another asks for large covers of the same podcast. The paged
 * calls take an offset and a take count from the caller, so the caller tracks the position across
 * pages. Only the subscription state and the paged widgets take an isLoggedIn flag. The
 * subscription state is a nullable Boolean, so null is a third outcome next to true and false, and
 * callers must handle it separately.
 */
interface PodcastGraphQlDataSource {
    /**
     * Fetches the state of the subscription for a certain [podcastId].
     *
     * @return A [Flow] emitting the result if the podcast is subscribed or null otherwise
     */
    fun getPodcastSubscriptionState(
        podcastId: String,
        isLoggedIn: Boolean,
    ): Flow<Result<Boolean?>>

    /**
     * Fetches the [PodcastDetails] of a [podcastId].
     *
     * @param podcastId the id of the Podcast
     * @param podcastCoverImageSizePx the size of the image of the Podcast
     * @param episodeImageSizePx the size of the image of the Episodes
     * @return A [Flow] with the [PodcastDetails]
     */
    fun getPodcastDetails(
        podcastId: String,
        podcastCoverImageSizePx: ImageSizePx,
        episodeImageSizePx: ImageSizePx,
    ): Flow<Result<PodcastDetails>>

    /**
     * Fetches the [PagedPodcastWidgetList] for a [categoryId] with a size of [podcastCoverImageSizePx] from
     * a position of [offset] for a size of [take].
     *
     * @param categoryId the id of the category
     * @param podcastCoverImageSizePx the size of the podcast cover image
     * @param offset the offset position into the widget list
     * @param take the total size of items to retrieve
     * @return A [Flow] with the [PagedPodcastWidgetList]
     */
    fun getCategoryPodcasts(
        categoryId: String,
        podcastCoverImageSizePx: ImageSizePx,
        offset: Int,
        take: Int,
    ): Flow<Result<PagedPodcastWidgetList>>

    /**
     * Fetches the [PodcastWidgetList] with a size of [widgetsImageSizePx] for the browse screen.
     *
     * @param widgetsImageSizePx the size for the widget images
     * @return A [Flow] with the [PodcastWidgetList]
     */
    fun getBrowseWidgets(widgetsImageSizePx: ImageSizePx): Flow<Result<PodcastWidgetList>>

    /**
     * Fetches the [PodcastWidgetList] with a size of [widgetsImageSizePx] for the home screen.
     *
     * @param widgetsImageSizePx the size for the widget images
     * @return A [Flow] with the [PodcastWidgetList]
     */
    fun getHomeWidgets(widgetsImageSizePx: ImageSizePx): Flow<Result<PodcastWidgetList>>

    /**
     * Fetches the [PodcastWidgetList] with a size of [widgetsImageSizePx].
     *
     * @param widgetsImageSizePx the size for the widget images
     * @return A [Flow] with the [PodcastWidgetList]
     */
    fun getWidgets(widgetsImageSizePx: ImageSizePx): Flow<Result<PodcastWidgetList>>

    /**
     * Fetches the [PagedPodcastWidgetList] with a size of [widgetsImageSizePx] from a position of [offset]
     * for a size of [take].
     *
     * @param offset the offset position into the widget list
     * @param take the total size of items to retrieve
     * @param widgetsImageSizePx the size for the widget images
     * @param isLoggedIn indicates if the user is logged in
     * @return A [Flow] with the [PagedPodcastWidgetList]
     */
    fun getPagedWidgets(
        offset: Int,
        take: Int,
        widgetsImageSizePx: ImageSizePx,
        isLoggedIn: Boolean,
    ): Flow<Result<PagedPodcastWidgetList>>

    /**
     * Fetches the [PodcastEpisodeList] with a size of [episodesImageSizePx] for a [podcastId].
     *
     * @param podcastId the id for the Podcast
     * @param numberOfEpisodes indicates how many episodes should be retrieved
     * @param episodeOffset the offset position into the episode list
     * @param sortDirection the sort order direction the Episodes should have
     * @param episodesImageSizePx the size for the episode images
     * @return A [Flow] with the [PodcastEpisodeList]
     */
    fun getPodcastEpisodes(
        podcastId: String,
        numberOfEpisodes: Int,
        episodeOffset: Int,
        sortDirection: PodcastEpisodeSortDirection,
        episodesImageSizePx: ImageSizePx,
    ): Flow<Result<PodcastEpisodeList>>

    /**
     * Fetches the sorted [PodcastEpisodeList] with a size of [episodesImageSizePx] and a sort order of
     * [podcastEpisodeSortDirection] for a [podcastId].
     *
     * @param podcastId the id for the Podcast
     * @param podcastEpisodeSortDirection the sort order direction the Episodes should have
     * @param episodesImageSizePx the size for the episode images
     * @return A [Flow] with the [PodcastEpisodeList]
     */
    fun getSortedPodcastEpisodes(
        podcastId: String,
        podcastEpisodeSortDirection: PodcastEpisodeSortDirection,
        episodesImageSizePx: ImageSizePx,
    ): Flow<Result<PodcastEpisodeList>>

    /**
     * Fetches the [PodcastWidgetList] with a size of [widgetsImageSizePx] for the player screen.
     *
     * @param widgetsImageSizePx the size for the widget images
     * @return A [Flow] with the [PodcastWidgetList]
     */
    fun getPlayerWidgets(widgetsImageSizePx: ImageSizePx): Flow<Result<PodcastWidgetList>>

    /**
     * Fetches the [PodcastWidgetList] with a size of [widgetsImageSizePx] for the library screen.
     *
     * @param widgetsImageSizePx the size for the widget images
     * @return A [Flow] with the [PodcastWidgetList]
     */
    fun getLibraryWidgets(widgetsImageSizePx: ImageSizePx): Flow<Result<PodcastWidgetList>>

    /**
     * Fetches the [PodcastRecommendationList] with a size of [podcastRecommendationImageSize] for the
     * recommendations of a [podcastId].
     *
     * @param podcastId the id for the Podcast
     * @param podcastRecommendationImageSize the size for the Recommendations images
     * @return A [Flow] with the [PodcastRecommendationList]
     */
    fun getPodcastRecommendations(
        podcastId: String,
        podcastRecommendationImageSize: ImageSizePx,
    ): Flow<Result<PodcastRecommendationList>>

    /**
     * Fetches the [PodcastRecommendationList] with a size of [podcastRecommendationImageSize] for the
     * recommendations in the show screen.
     *
     * @param podcastId the id for the Podcast
     * @param podcastRecommendationImageSize the size for the Recommendations images
     * @return A [Flow] with the [PodcastRecommendationList]
     */
    fun getPodcastRecommendationsForShow(
        podcastId: String,
        podcastRecommendationImageSize: ImageSizePx,
    ): Flow<Result<PodcastRecommendationList>>

    /**
     * Fetches the [Artwork] of a [podcastId].
     *
     * @param podcastId the id for the Podcast
     * @param artworkLandscapeNeeded indicates if we need the landscape image
     * @return A [Flow] with the [Artwork]
     */
    fun getPodcastArtwork(
        podcastId: String,
        artworkLandscapeNeeded: Boolean,
    ): Flow<Result<Artwork>>

    /**
     * Fetches the [HeroBannersList] of a [episodeId].
     *
     * @param episodeId the id for the Episode
     * @param heroBannersImageSizePx the size of the hero banners image
     * @return A [Flow] with the [HeroBannersList]
     */
    fun getEpisodeHeroBanners(
        episodeId: String,
        heroBannersImageSizePx: ImageSizePx,
    ): Flow<Result<HeroBannersList>>
}
