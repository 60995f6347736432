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
    // Only Error events are replaced; success and other events pass through unchanged. If the
    // lambda returns null, the original error is re-emitted.
    return map {
      when(it) {
        is LoadEvent.Error -> dataToReplace()?.let { LoadEvent.Success(it) } ?: LoadEvent.Error(it.error)
        else -> it
      }
    }
  }

  private fun Flow<LoadEvent<PodcastEpisode>>.updateOfflineEpisode(): Flow<LoadEvent<PodcastEpisode>> {
    // onEach writes before the event is emitted downstream, so collectors see the value only after
    // it has been stored.
    return this.onEach {
      if(it is LoadEvent.Success) {
        localPodcastOfflineDataSource.updatePodcastEpisode(it.data)
      }
    }
  }

  private fun Flow<LoadEvent<PodcastDetails>>.updateOfflinePodcast(): Flow<LoadEvent<PodcastDetails>> {
    return this.onEach {
      if((it is LoadEvent.Success)) {
        localPodcastOfflineDataSource.savePodcast(it.data)
      }
    }
  }

  override fun getPodcastsWidgets(widgetsImageSizePx: ImageSizePx) =
    podcastGraphQlDataSource.getPodcastWidgets(widgetsImageSizePx)

  override fun getPodcastRecommendation(
    podcastId: String,
    podcastRecommendationImageSize: ImageSizePx
  ) =
    podcastGraphQlDataSource.getPodcastRecommendations(podcastId, podcastRecommendationImageSize)

  override fun getContinuedPodcasts(widgetsImageSizePx: ImageSizePx) =
    podcastGraphQlDataSource.getHomeWidgets(widgetsImageSizePx)

  override fun getCategoryPodcasts(
    categoryId: String,
    podcastCoverImageSizePx: ImageSizePx,
    offset: Int,
    take: Int
  ) =
    podcastGraphQlDataSource
      .getCategoryPodcasts(categoryId, podcastCoverImageSizePx, offset, take)

  override fun getPodcastWithArtwork(
    podcastId: String,
    artworkLandscapeNeeded: Boolean
  ) =
    podcastGraphQlDataSource.getPodcastArtwork(podcastId, artworkLandscapeNeeded)

  /**
   * Only network successes are stored, because storing runs before the error fallback; offline
   * substitutes are never written back.
   */
  override fun getPodcastEpisode(
    episodeId: String,
    heroBannersImageSizePx: ImageSizePx
  ): Flow<LoadEvent<PodcastEpisode>> =
    podcastGraphQlDataSource
      .getEpisodeHeroBanners(
        episodeId,
        heroBannersImageSizePx)
      .updateOfflineEpisode()
      .onErrorUse { localPodcastOfflineDataSource.deletePodcastEpisode(episodeId) }

  override fun getFavoritesPodcasts(widgetsImageSizePx: ImageSizePx) =
    podcastGraphQlDataSource.getBrowseWidgets(widgetsImageSizePx)

  override fun getSavedFavoritesPodcasts(widgetsImageSizePx: ImageSizePx) =
    podcastGraphQlDataSource.getLibraryWidgets(widgetsImageSizePx)

  override fun getPodcastDetails(
    podcastId: String,
    podcastCoverImageSizePx: ImageSizePx,
    episodeImageSizePx: ImageSizePx
  ): Flow<LoadEvent<PodcastDetails>> =
    podcastGraphQlDataSource
      .getPodcastDetails(
        podcastId,
        podcastCoverImageSizePx,
        episodeImageSizePx)
      .updateOfflinePodcast()
      .onErrorUse { localPodcastOfflineDataSource.deletePodcast(podcastId) }

  /**
   * There is no offline write here; an error falls back only to the lambda's result.
   */
  override fun getMinimalPodcastDetails(
    podcastId: String,
    isLoggedIn: Boolean
  ): Flow<LoadEvent<MinimalPodcastDetails>> =
    podcastGraphQlDataSource
      .getPodcastSubscriptionState(
        podcastId,
        isLoggedIn)
      .onErrorUse { localPodcastOfflineDataSource.deletePodcast(podcastId) }

  override fun getPodcastRecommendations(
    podcastId: String,
    podcastRecommendationImageSize: ImageSizePx
  ) =
    podcastGraphQlDataSource.getPodcastRecommendationsForShow(podcastId, podcastRecommendationImageSize)

  override fun getFavoriteEpisodes(widgetsImageSizePx: ImageSizePx) =
    podcastGraphQlDataSource.getPlayerWidgets(widgetsImageSizePx)

  /**
   * On error, the offline fallback keeps the first `take` stored items and reverses them only when
   * sortNewToOld is false. For example, with take 2 and stored [a, b, c], false yields [b, a].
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
      .onErrorUse { localPodcastOfflineDataSource.findPodcast(podcastId).take(take).let { if(sortNewToOld == false) it.reversed() else it } }

  /**
   * The offline fallback returns the first stored entry whatever sortNewToOld is, or null when
   * none is stored.
   */
  override fun getFirstFreePodcastEpisode(
    podcastId: String,
    episodesImageSizePx: ImageSizePx,
    sortNewToOld: Boolean
  ): Flow<LoadEvent<PodcastEpisode?>> =
    podcastGraphQlDataSource
      .getSortedPodcastEpisodes(
        podcastId,
        sortNewToOld.toSortDirection(),
        episodesImageSizePx
      )
      .onErrorUse { localPodcastOfflineDataSource.findPodcast(podcastId).firstOrNull() }

  override fun getPodcastWidgetRows(
    rowOffset: Int,
    take: Int,
    widgetsImageSizePx: ImageSizePx,
    isLoggedIn: Boolean
  ) =
    podcastGraphQlDataSource.getPagedWidgets(rowOffset, take, widgetsImageSizePx, isLoggedIn)

  /**
   * A null input gives a null direction, so the data source receives no explicit sort order.
   */
  private fun Boolean?.toSortDirection() =
    when (this) {
      true -> PodcastEpisodeSortDirection.DESC
      false -> PodcastEpisodeSortDirection.ASC
      else -> null
    }
}
