/*
 * Reads and writes offline podcast details and episodes through LocalPodcastOfflineDataSource, and
 * ties episode data to a profile's personalization id. Most methods hand their arguments straight
 * to the data source. updateListenProgress and deletePodcastEpisode are the exception: they take
 * no profile argument and instead read the selected profile through getCurrentPersonalizationId.
 * episodesWithoutAccess filters the stored episode flow by asking HasAccessToMediaTierUseCase
 * about each episode's content type and media tier. The class is a singleton, so all injections
 * share one instance.
 */
package de.elletec.plus.functionality.podcast.download.data

import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.extensions.filterIterable
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository
import de.elletec.plus.functionality.podcast.entities.PodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.interactor.datasources.LocalPodcastOfflineDataSource

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

@Singleton
class PodcastMetadataRepositoryImpl @Inject constructor(
    private val localDataSource: LocalPodcastOfflineDataSource,
    private val profilesRepository: ProfilesRepository,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
) : PodcastMetadataRepository {
    /**
     * Takes only the first emission of the selected-profile flow. The result is null if that flow
     * completes without emitting or emits no profile.
     */
    private suspend fun getCurrentPersonalizationId(): String? =
        profilesRepository.getSelectedProfile().firstOrNull()?.personalizationId

    override suspend fun getPodcastDetails(podcastId: String): PodcastDetails? {
        return localDataSource.findPodcast(podcastId)
    }

    override suspend fun saveEpisode(
        podcastEpisode: PodcastEpisode,
        parentRrn: String,
        personalizationId: String,
    ) {
        // The data source takes the personalization id before the parent rrn, which is the reverse
        // of this method's parameter order.
        localDataSource.savePodcastEpisode(
            podcastEpisode,
            personalizationId,
            parentRrn,
        )
    }

    override suspend fun getEpisode(podcastEpisodeId: String): PodcastEpisode? {
        return localDataSource.findPodcastEpisode(podcastEpisodeId)
    }

    override fun observeEpisodes(personalizationId: String): Flow<List<PodcastEpisode>> =
        localDataSource.observePodcastEpisodes(personalizationId)

    // Keeps only the stored episodes whose media tier is not accessible.
    override fun episodesWithoutAccess(): Flow<List<PodcastEpisode>> =
        localDataSource.getAllPodcastEpisodes().filterIterable { episode: PodcastEpisode ->
            !hasAccessToMediaTierUseCase
                .observeAccess(
                    Media(
                        contentType = episode.contentType,
                        mediaTier = episode.mediaTier,
                    ),
                ).first()
        }

    override suspend fun savePodcast(podcast: PodcastDetails) {
        localDataSource.updatePodcast(podcast)
    }

    /**
     * The lookup gets only the episode id and no personalization id, so the answer does not depend
     * on which profile is selected.
     */
    override suspend fun podcastEpisodeExistsForAnyProfile(podcastEpisodeId: String): Boolean {
        return localDataSource.findPodcastEpisode(podcastEpisodeId) != null
    }

    override suspend fun updateListenProgress(
        podcastEpisodeId: String,
        progressPercentage: Double,
    ) {
        // With no selected profile this returns without writing, and the progress value is
        // dropped.
        val personalizationId = getCurrentPersonalizationId() ?: return
        localDataSource.updateEpisodeProgress(
            personalizationId,
            podcastEpisodeId,
            progressPercentage,
        )
    }

    override suspend fun deletePodcastEpisode(podcastEpisodeId: String) {
        // With no selected profile nothing is deleted; otherwise only the row for the current
        // profile's personalization id is removed.
        val personalizationId = getCurrentPersonalizationId() ?: return
        localDataSource.deletePodcastEpisodeForProfile(podcastEpisodeId, personalizationId)
    }
}
