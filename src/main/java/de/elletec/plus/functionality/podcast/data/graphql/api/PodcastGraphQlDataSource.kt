package de.elletec.plus.functionality.podcast.data.graphql.api

import de.elletec.plus.entities.common.MediaRecommendationMultiPurpose
import de.elletec.plus.entities.common.MediaRecommendationPodcast
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.entities.MinimalPodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeSortDirection
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithPodcastTitle
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerContent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserPodcastCategoryContent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisodeWithProgress
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Every call returns a Flow of LoadEvent, so callers cannot assume each emission carries data.
 * Image sizes are passed in with each call rather than fixed here, so one screen can ask for
 * thumbnails while another asks for large covers of the same podcast. The paged calls take an
 * offset and a take count from the caller, so the caller tracks the position across pages. Only
 * the minimal details and the paged widgets take an isLoggedIn flag.
 */
interface PodcastGraphQlDataSource {
    fun getContinueListeningPodcastWidgets(widgetsImageSizePx: ImageSizePx): Flow<LoadEvent<List<TeaserWidgetPodcastEpisodeWithProgress>>>

    fun getPodcastRecommendationForContent(
        podcastId: String,
        podcastRecommendationImageSize: ImageSizePx,
    ): Flow<LoadEvent<List<MediaRecommendationPodcast>>>

    fun getFavoriteEpisodesForPodcastLibrary(widgetsImageSizePx: ImageSizePx): Flow<LoadEvent<List<PodcastEpisodeWithPodcastTitle>?>>

    fun getPodcastsForCategory(
        categoryId: String,
        podcastCoverImageSizePx: ImageSizePx,
        take: Int,
        offset: Int,
    ): Flow<LoadEvent<TeaserPodcastCategoryContent>>

    fun getPodcastRecommendationMultipurpose(
        podcastId: String,
        artworkLandscapeNeeded: Boolean,
    ): Flow<LoadEvent<List<MediaRecommendationMultiPurpose>>>

    fun getPodcastEpisode(episodeId: String, heroBannersImageSizePx: ImageSizePx): Flow<LoadEvent<PodcastEpisode>>

    fun getHighlightWidgetsForPodcasts(widgetsImageSizePx: ImageSizePx): Flow<LoadEvent<HeroBannerContent>>

    fun getFavoritesForPodcastLibrary(widgetsImageSizePx: ImageSizePx): Flow<LoadEvent<List<TeaserWidgetPodcast>?>>

    fun getPodcastDetails(
        podcastId: String,
        podcastCoverImageSizePx: ImageSizePx,
        episodeImageSizePx: ImageSizePx,
    ): Flow<LoadEvent<PodcastDetails?>>

    fun getMinimalPodcastDetails(podcastId: String, isLoggedIn: Boolean): Flow<LoadEvent<MinimalPodcastDetails>>

    fun getPodcastRecommendationForGenre(
        podcastId: String,
        podcastRecommendationImageSize: ImageSizePx,
    ): Flow<LoadEvent<List<MediaRecommendationPodcast>>>

    fun getSavedFavoritesPodcastWidgets(widgetsImageSizePx: ImageSizePx): Flow<LoadEvent<List<TeaserWidgetPodcast>>>

    fun getPodcastEpisodes(
        podcastId: String,
        take: Int,
        offset: Int,
        direction: PodcastEpisodeSortDirection?,
        episodesImageSizePx: ImageSizePx,
    ): Flow<LoadEvent<List<PodcastEpisode>>>

    fun getFirstFreePodcastEpisode(
        podcastId: String,
        direction: PodcastEpisodeSortDirection?,
        episodesImageSizePx: ImageSizePx,
    ): Flow<LoadEvent<PodcastEpisode?>>

    fun getPodcastsWidgets(
        take: Int,
        offset: Int,
        widgetsImageSizePx: ImageSizePx,
        isLoggedIn: Boolean,
    ): Flow<LoadEvent<List<TeaserRow>>>
}
