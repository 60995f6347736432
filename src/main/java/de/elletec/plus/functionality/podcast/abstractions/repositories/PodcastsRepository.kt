/*
 * Declares the podcast read queries a data layer must serve: paged home rows, continued, saved and
 * favorite lists, category pages, episode pages, podcast details, recommendations, access checks
 * and a first free episode. Callers pass an ImageSizePx so artwork comes back at that size, and
 * paged calls take an offset with a count. No query depends on another here; each takes all it
 * needs as arguments.
 */
package de.elletec.plus.functionality.podcast.abstractions.repositories

import de.elletec.plus.entities.common.MediaRecommendationMultiPurpose
import de.elletec.plus.entities.common.MediaRecommendationPodcast
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.entities.MinimalPodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithPodcastTitle
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerContent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserPodcastCategoryContent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisodeWithProgress
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Every query returns a Flow of LoadEvent of what the podcast data source maps.
 */
interface PodcastsRepository {

    /**
     * The window of rows comes from rowOffset and take, and login state is passed with it, so the
     * same window can be queried for a logged-in and an anonymous caller.
     */
    fun getPodcastWidgets(
        rowOffset: Int,
        take: Int,
        widgetsImageSizePx: ImageSizePx,
        isLoggedIn: Boolean,
    ): Flow<LoadEvent<List<TeaserRow>>>

    fun getContinuedPodcasts(widgetsImageSizePx: ImageSizePx): Flow<LoadEvent<List<TeaserWidgetPodcastEpisodeWithProgress>>>

    fun getSavedFavoritesPodcasts(widgetsImageSizePx: ImageSizePx): Flow<LoadEvent<List<TeaserWidgetPodcast>>>

    /**
     * Unlike getSavedFavoritesPodcasts, the list inside the LoadEvent may be null, so callers must
     * tell null apart from an empty list.
     */
    fun getFavoritePodcasts(widgetsImageSizePx: ImageSizePx): Flow<LoadEvent<List<TeaserWidgetPodcast>?>>

    /**
     * The list inside the LoadEvent is nullable here too, and each episode comes paired with its
     * podcast's title.
     */
    fun getFavoriteEpisodes(widgetsImageSizePx: ImageSizePx): Flow<LoadEvent<List<PodcastEpisodeWithPodcastTitle>?>>

    fun getWidgets(widgetsImageSizePx: ImageSizePx): Flow<LoadEvent<HeroBannerContent>>

    fun getCategoryPodcasts(
        categoryId: String,
        podcastCoverImageSizePx: ImageSizePx,
        offset: Int,
        take: Int,
    ): Flow<LoadEvent<TeaserPodcastCategoryContent>>

    /**
     * sortNewToOld is nullable here, whereas getFirstFreeEpisode requires it, so null leaves the
     * order to the implementation.
     */
    fun getPodcastEpisodes(
        podcastId: String,
        numberOfEpisodes: Int,
        episodeOffset: Int,
        episodesImageSizePx: ImageSizePx,
        sortNewToOld: Boolean?,
    ): Flow<LoadEvent<List<PodcastEpisode>>>

    /**
     * Takes one size for the podcast cover and another for episode images, and the loaded
     * PodcastDetails may be null.
     */
    fun getPodcastWithEpisodeImages(
        podcastId: String,
        podcastCoverImageSizePx: ImageSizePx,
        episodeImageSizePx: ImageSizePx,
    ): Flow<LoadEvent<PodcastDetails?>>

    fun getPodcastRecommendationMultipurpose(
        podcastId: String,
        artworkLandscapeNeeded: Boolean,
    ): Flow<LoadEvent<List<MediaRecommendationMultiPurpose>>>

    fun getPodcastRecommendationForContent(
        podcastId: String,
        podcastRecommendationImageSize: ImageSizePx,
    ): Flow<LoadEvent<List<MediaRecommendationPodcast>>>

    fun getPodcastRecommendationForGenre(
        podcastId: String,
        podcastRecommendationImageSize: ImageSizePx,
    ): Flow<LoadEvent<List<MediaRecommendationPodcast>>>

    fun getEpisodeHeroBanner(
        episodeId: String,
        heroBannersImageSizePx: ImageSizePx,
    ): Flow<LoadEvent<PodcastEpisode>>

    /**
     * The MinimalPodcastDetails inside the LoadEvent is non-null, unlike
     * GetMinimalPodcastDetailsUseCase, and login state is an input.
     */
    fun getPodcastAccess(
        podcastId: String,
        isLoggedIn: Boolean,
    ): Flow<LoadEvent<MinimalPodcastDetails>>

    /**
     * The episode inside the LoadEvent may be null, which a caller must handle as no free episode
     * found.
     */
    fun getFirstFreeEpisode(
        podcastId: String,
        episodesImageSizePx: ImageSizePx,
        sortNewToOld: Boolean,
    ): Flow<LoadEvent<PodcastEpisode?>>
}
