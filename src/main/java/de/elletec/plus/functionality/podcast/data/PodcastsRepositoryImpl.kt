/*
 * Serves podcast data by calling the GraphQL data source, with the local offline store as a
 * fallback for a single podcast and its episodes. Widget, recommendation and favourites calls
 * return the GraphQL flow unchanged and have no fallback. Successful podcast-detail and
 * episode-banner results are saved to the offline store as they pass through. Any error is then
 * replaced with stored data when some exists. The offline store is the only state these calls
 * share, and this one singleton instance holds it.
 */
package de.elletec.plus.functionality.podcast.data

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository
import de.elletec.plus.functionality.podcast.data.graphql.api.PodcastGraphQlDataSource
import de.elletec.plus.functionality.podcast.entities.MinimalPodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeSortDirection
import de.elletec.plus.interactor.datasources.LocalPodcastOfflineDataSource
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

@Singleton
internal class PodcastsRepositoryImpl @Inject constructor(
  private val podcastGraphQlDataSource: PodcastGraphQlDataSource,
  private val localPodcastOfflineDataSource: LocalPodcastOfflineDataSource
) : PodcastsRepository {

  /** Replaces an error with the offline data, if there is any. */
  private fun <T> Flow<LoadEvent<T>>.onErrorUse(dataToReplace: suspend () -> T?): Flow<LoadEvent<T>> {
    // Runs the fallback only for an error event and passes every other event through unchanged. If
    // the lookup returns a value, the error becomes a Success. If it returns null, a new Error
    // with the same cause is emitted.
    return map {
      when(it) {
        is LoadEvent.Error -> dataToReplace()?.let { LoadEvent.Success(it) } ?: LoadEvent.Error(it.error)
        else -> it
      }
    }
  }

  /**
   * Saves each successful episode as it passes downstream, so a later offline lookup by id can
   * find it.
   */
  private fun Flow<LoadEvent<PodcastEpisode>>.updateOfflineEpisode(): Flow<LoadEvent<PodcastEpisode>> {
    return this.onEach {
      if(it is LoadEvent.Success) {
        localPodcastOfflineDataSource.updatePodcastEpisode(it.data)
      }
    }
  }

  private fun Flow<LoadEvent<PodcastDetails?>>.updateOfflinePodcast(): Flow<LoadEvent<PodcastDetails?>> {
    return this.onEach {
      if((it is LoadEvent.Success)) {
        // A Success carrying null data saves nothing.
        it.data?.let { podcast -> localPodcastOfflineDataSource.savePodcast(podcast) }
      }
    }
  }

  override fun getWidgets(widgetsImageSizePx: ImageSizePx) =
    podcastGraphQlDataSource.getHighlightWidgetsForPodcasts(widgetsImageSizePx)

  override fun getPodcastRecommendationForContent(
    podcastId: String,
    podcastRecommendationImageSize: ImageSizePx
  ) =
    podcastGraphQlDataSource.getPodcastRecommendationForContent(podcastId, podcastRecommendationImageSize)

  override fun getContinuedPodcasts(widgetsImageSizePx: ImageSizePx) =
    podcastGraphQlDataSource.getContinueListeningPodcastWidgets(widgetsImageSizePx)

  /**
   * Named arguments are used because the data source takes take before offset, the reverse of this
   * method's order.
   */
  override fun getCategoryPodcasts(
    categoryId: String,
    podcastCoverImageSizePx: ImageSizePx,
    offset: Int,
    take: Int
  ) =
    podcastGraphQlDataSource
      .getPodcastsForCategory(categoryId, podcastCoverImageSizePx, take = take, offset = offset)

  override fun getPodcastRecommendationMultipurpose(
    podcastId: String,
    artworkLandscapeNeeded: Boolean
  ) =
    podcastGraphQlDataSource.getPodcastRecommendationMultipurpose(podcastId, artworkLandscapeNeeded)

  /**
   * Saving happens before the error fallback. Because of this order, only fresh GraphQL results
   * are written, and an episode that was itself read from the offline store is never saved back.
   */
  override fun getEpisodeHeroBanner(
    episodeId: String,
    heroBannersImageSizePx: ImageSizePx
  ): Flow<LoadEvent<PodcastEpisode>> =
    podcastGraphQlDataSource
      .getPodcastEpisode(
        episodeId,
        heroBannersImageSizePx)
      .updateOfflineEpisode()
      .onErrorUse { localPodcastOfflineDataSource.findPodcastEpisode(episodeId) }

  override fun getFavoritePodcasts(widgetsImageSizePx: ImageSizePx) =
    podcastGraphQlDataSource.getFavoritesForPodcastLibrary(widgetsImageSizePx)

  override fun getSavedFavoritesPodcasts(widgetsImageSizePx: ImageSizePx) =
    podcastGraphQlDataSource.getSavedFavoritesPodcastWidgets(widgetsImageSizePx)

  override fun getPodcastWithEpisodeImages(
    podcastId: String,
    podcastCoverImageSizePx: ImageSizePx,
    episodeImageSizePx: ImageSizePx
  ): Flow<LoadEvent<PodcastDetails?>> =
    podcastGraphQlDataSource
      .getPodcastDetails(
        podcastId,
        podcastCoverImageSizePx,
        episodeImageSizePx)
      .updateOfflinePodcast()
      .onErrorUse { localPodcastOfflineDataSource.findPodcast(podcastId) }

  /**
   * Minimal details are not saved offline, but on error the podcast stored by an earlier details
   * call is used in their place.
   */
  override fun getPodcastAccess(
    podcastId: String,
    isLoggedIn: Boolean
  ): Flow<LoadEvent<MinimalPodcastDetails>> =
    podcastGraphQlDataSource
      .getMinimalPodcastDetails(
        podcastId,
        isLoggedIn)
      .onErrorUse { localPodcastOfflineDataSource.findPodcast(podcastId) }

  override fun getPodcastRecommendationForGenre(
    podcastId: String,
    podcastRecommendationImageSize: ImageSizePx
  ) =
    podcastGraphQlDataSource.getPodcastRecommendationForGenre(podcastId, podcastRecommendationImageSize)

  override fun getFavoriteEpisodes(widgetsImageSizePx: ImageSizePx) =
    podcastGraphQlDataSource.getFavoriteEpisodesForPodcastLibrary(widgetsImageSizePx)

  /**
   * On error, the fallback takes the first take episodes of the stored podcast. They are reversed
   * only when sortNewToOld is explicitly false. For example, with take = 3, stored episodes
   * [e1..e5] and false, the result is [e3, e2, e1]. With true or null, the stored order is kept.
   */
  override fun getPodcastEpisodes(
    podcastId: String,
    numberOfEpisodes: Int,
    take: Int,
    episodesImageSizePx: ImageSizePx,
    sortNewToOld: Boolean?
  ): Flow<LoadEvent<List<PodcastEpisode>>> =
    podcastGraphQlDataSource
      .getPodcastEpisodes(
        podcastId,
        numberOfEpisodes,
        take,
        sortNewToOld.toSortDirection(),
        episodesImageSizePx
      )
      .onErrorUse { localPodcastOfflineDataSource.findPodcast(podcastId)?.episodes?.take(take)?.let { if(sortNewToOld == false) it.reversed() else it } }

  /**
   * Falls back to the first stored episode. If no podcast or no episodes are stored, the error is
   * kept.
   */
  override fun getFirstFreeEpisode(
    podcastId: String,
    episodesImageSizePx: ImageSizePx,
    sortNewToOld: Boolean
  ): Flow<LoadEvent<PodcastEpisode?>> =
    podcastGraphQlDataSource
      .getFirstFreePodcastEpisode(
        podcastId,
        sortNewToOld.toSortDirection(),
        episodesImageSizePx
      )
      .onErrorUse { localPodcastOfflineDataSource.findPodcast(podcastId)?.episodes?.firstOrNull() }

  /**
   * rowOffset is passed through as the data source's offset.
   */
  override fun getPodcastWidgets(
    rowOffset: Int,
    take: Int,
    widgetsImageSizePx: ImageSizePx,
    isLoggedIn: Boolean
  ) =
    podcastGraphQlDataSource.getPodcastsWidgets(take = take, offset = rowOffset, widgetsImageSizePx = widgetsImageSizePx, isLoggedIn = isLoggedIn)

  /**
   * true maps to DESC and false to ASC. null stays null, so no direction is chosen here.
   */
  private fun Boolean?.toSortDirection() =
    when (this) {
      true -> PodcastEpisodeSortDirection.DESC
      false -> PodcastEpisodeSortDirection.ASC
      else -> null
    }
}
