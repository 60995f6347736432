/*
 * Declares storage for podcast details and episodes. Episodes are saved under a parent rrn and a
 * profile's personalization id and observed per personalization id. They can also be checked
 * across all profiles, updated with listen progress, or deleted.
 */
package de.elletec.plus.functionality.podcast.download.abstractions

import de.elletec.plus.functionality.podcast.entities.PodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import kotlinx.coroutines.flow.Flow

interface PodcastMetadataRepository {
    suspend fun getPodcastDetails(podcastId: String): PodcastDetails?

    suspend fun saveEpisode(
        podcastEpisode: PodcastEpisode,
        parentRrn: String,
        personalizationId: String,
    )

    suspend fun getEpisode(podcastEpisodeId: String): PodcastEpisode?

    fun observeEpisodes(personalizationId: String): Flow<List<PodcastEpisode>>

    fun episodesWithoutAccess(): Flow<List<PodcastEpisode>>

    suspend fun savePodcast(podcast: PodcastDetails)

    /**
     * Unlike observeEpisodes, this lookup is not tied to one personalization id.
     */
    suspend fun podcastEpisodeExistsForAnyProfile(podcastEpisodeId: String): Boolean

    suspend fun updateListenProgress(
        podcastEpisodeId: String,
        progressPercentage: Double,
    )

    suspend fun deletePodcastEpisode(podcastEpisodeId: String)
}
