package de.elletec.plus.functionality.podcast.abstractions.repositories

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.entities.MinimalPodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Most queries return Flow<*>, so their element type is not fixed here and callers must check or
 * cast what they collect.
 */
interface PodcastsRepository {

    /**
     * Unlike GetPodcastWidgetsUseCase, this takes isLoggedIn explicitly.
     */
    fun getPodcastWidgets(
        rowOffset: Int,
        take: Int,
        widgetsImageSizePx: ImageSizePx,
        isLoggedIn: Boolean,
    ): Flow<*>

    fun getContinuedPodcasts(widgetsImageSizePx: ImageSizePx): Flow<*>

    fun getSavedFavoritesPodcasts(widgetsImageSizePx: ImageSizePx): Flow<*>

    fun getFavoritePodcasts(widgetsImageSizePx: ImageSizePx): Flow<*>

    fun getFavoriteEpisodes(widgetsImageSizePx: ImageSizePx): Flow<*>

    fun getWidgets(widgetsImageSizePx: ImageSizePx): Flow<*>

    fun getCategoryPodcasts(
        categoryId: String,
        podcastCoverImageSizePx: ImageSizePx,
        offset: Int,
        take: Int,
    ): Flow<*>

    /**
     * Here sortNewToOld is nullable, while getFirstFreeEpisode requires a non-null order.
     */
    fun getPodcastEpisodes(
        podcastId: String,
        numberOfEpisodes: Int,
        episodeOffset: Int,
        episodesImageSizePx: ImageSizePx,
        sortNewToOld: Boolean?,
    ): Flow<*>

    fun getPodcastWithEpisodeImages(
        podcastId: String,
        podcastCoverImageSizePx: ImageSizePx,
        episodeImageSizePx: ImageSizePx,
    ): Flow<*>

    fun getPodcastRecommendationMultipurpose(
        podcastId: String,
        artworkLandscapeNeeded: Boolean,
    ): Flow<*>

    fun getPodcastRecommendationForContent(
        podcastId: String,
        podcastRecommendationImageSize: ImageSizePx,
    ): Flow<*>

    fun getPodcastRecommendationForGenre(
        podcastId: String,
        podcastRecommendationImageSize: ImageSizePx,
    ): Flow<*>

    fun getEpisodeHeroBanner(
        episodeId: String,
        heroBannersImageSizePx: ImageSizePx,
    ): Flow<LoadEvent<PodcastEpisode>>

    /**
     * Takes a login flag, like getPodcastWidgets.
     */
    fun getPodcastAccess(
        podcastId: String,
        isLoggedIn: Boolean,
    ): Flow<LoadEvent<MinimalPodcastDetails?>>

    fun getFirstFreeEpisode(
        podcastId: String,
        episodesImageSizePx: ImageSizePx,
        sortNewToOld: Boolean,
    ): Flow<*>
}
