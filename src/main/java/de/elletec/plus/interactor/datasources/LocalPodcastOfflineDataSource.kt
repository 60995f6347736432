/*
 * Declares offline storage of podcasts and their episodes. Episodes are kept per personalization
 * id, and lookups and deletes exist both for one profile and across all profiles. Writes and
 * single lookups suspend, while list reads return flows.
 */
package de.elletec.plus.interactor.datasources

import de.elletec.plus.functionality.podcast.entities.PodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import kotlinx.coroutines.flow.Flow

interface LocalPodcastOfflineDataSource {
    /**
     * Returns null when no episode with that id is stored for that personalization id.
     */
    suspend fun findPodcastEpisode(podcastEpisodeId: String, personalizationId: String): PodcastEpisode?

    /** The stored episode of any profile, for callers that have no profile at hand. */
    suspend fun findPodcastEpisode(podcastEpisodeId: String): PodcastEpisode?
    suspend fun findPodcastByUrl(remoteUrl: String): PodcastDetails?
    suspend fun findPodcast(podcastId: String): PodcastDetails?

    fun observePodcasts(): Flow<List<PodcastDetails>>
    fun observePodcastEpisodes(personalizationId: String): Flow<List<PodcastEpisode>>
    /**
     * Despite its name, this returns a flow that must be collected, not a one-off list.
     */
    fun getAllPodcastEpisodes(): Flow<List<PodcastEpisode>>

    suspend fun savePodcast(podcastDetails: PodcastDetails)
    suspend fun updatePodcast(podcast: PodcastDetails)
    /**
     * The episode is stored together with its parent rrn and the owning personalization id.
     */
    suspend fun savePodcastEpisode(
        item: PodcastEpisode,
        personalizationId: String,
        parentRrn: String,
    )

    suspend fun updatePodcastEpisode(podcastEpisode: PodcastEpisode)

    /**
     * Takes no profile, unlike deletePodcastEpisodeForProfile below.
     */
    suspend fun deletePodcastEpisode(podcastEpisodeId: String)
    suspend fun deletePodcastEpisodeForProfile(podcastEpisodeId: String, personalizationId: String)
    suspend fun deletePodcast(podcastId: String)

    /**
     * The progress is keyed by both the personalization id and the episode id.
     */
    suspend fun updateEpisodeProgress(
        personalizationId: String,
        podcastEpisodeId: String,
        progressPercentage: Double,
    )
}
