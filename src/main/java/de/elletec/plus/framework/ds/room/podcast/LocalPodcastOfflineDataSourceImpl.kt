/*
 * Serves offline podcasts and episodes from the Room DAO, turning database rows into domain
 * entities on the way out and back into rows on the way in. Episodes are stored as one row per
 * profile (personalizationId), so a lookup by episode id can return several rows, and deletes by
 * id fan out across them. Podcast detail rows are kept only while an episode still names them as
 * its parentRrn. Each per-profile delete ends with cleanupPodcastDetails, which removes detail
 * rows that are no longer referenced.
 */
package de.elletec.plus.framework.ds.room.podcast

import javax.inject.Inject

import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.extensions.mapIterable
import de.elletec.plus.functionality.podcast.entities.PodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.interactor.datasources.LocalPodcastOfflineDataSource
import javax.inject.Singleton
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class LocalPodcastOfflineDataSourceImpl @Inject constructor(
    private val offlinePodcastDao: OfflinePodcastDao
) : LocalPodcastOfflineDataSource {

    /**
     * Loads the details row, then its episodes by the row's rrn; premium is the subset with
     * MediaTier.PREMIUM, so 5 episodes with 2 premium give lists of 5 and 2. Returns null when no
     * details row matches.
     */
    suspend fun getPodcastDetails(podcastId: String): PodcastDetails? =
        offlinePodcastDao.getPodcastDetails(podcastId)
            ?.let { podcastDetailsDB ->
                val episodes = offlinePodcastDao.getEpisodesForPodcast(podcastDetailsDB.rrn)
                    .map { offlinePodcastEpisodeDB ->
                        offlinePodcastEpisodeDB.toPodcastEpisode()
                    }
                val premium = episodes.filter { it.mediaTier == MediaTier.PREMIUM }
                podcastDetailsDB
                    .toPodcastDetails(episodes, premium)
            }

    /**
     * The row is tied to the profile and parent podcast passed in here, not to values read from
     * the entity.
     */
    override suspend fun savePodcastEpisode(
        item: PodcastEpisode,
        personalizationId: String,
        parentRrn: String
    ) = offlinePodcastDao.insertEpisode(item.toOfflineEpisodeDB(personalizationId, parentRrn))

    fun getPodcastEpisodesForProfile(personalizationId: String): Flow<List<PodcastEpisode>> =
        offlinePodcastDao.getPodcastEpisodesFlowForProfile(personalizationId)
            .mapIterable { it.toPodcastEpisode() }

    override fun getAllPodcastEpisodes(): Flow<List<PodcastEpisode>> = offlinePodcastDao
        .getAllPodcastEpisodesFlow()
        .mapIterable { it.toPodcastEpisode() }

    /**
     * When several profiles hold the episode, the first returned row wins, so profile-specific
     * fields come from whichever copy the query yields first.
     */
    suspend fun getPodcastEpisode(podcastEpisodeId: String): PodcastEpisode? =
        offlinePodcastDao.getPodcastEpisodeById(podcastEpisodeId).firstOrNull()
            ?.toPodcastEpisode()

    /**
     * The insert ignores conflicts, so an existing details row stays unchanged; updatePodcast is
     * the way to overwrite it.
     */
    override suspend fun savePodcast(podcastDetails: PodcastDetails) {
        offlinePodcastDao.insertPodcastDetails(podcastDetails.toOfflineDetailsDB())
    }

    /**
     * Rewrites every stored copy of the episode, one per profile, from the new entity. Each row
     * keeps its profile, parent, download date and listening progress. Does nothing when no row
     * matches.
     */
    suspend fun updateIfExists(podcastEpisode: PodcastEpisode) {
        offlinePodcastDao.getPodcastEpisodeById(
            podcastEpisode.id
        ).forEach {
            offlinePodcastDao
                .updateEpisode(
                    podcastEpisode
                        .toOfflineEpisodeDB(
                            it.personalizationId,
                            it.parentRrn,
                            it.downloadedDate,
                            it.percentageListened
                        )
                )
        }
    }

    override suspend fun deletePodcastEpisodeForProfile(
        podcastEpisodeId: String,
        personalizationId: String
    ) {
        offlinePodcastDao
            .deleteEpisodeForProfile(podcastEpisodeId, personalizationId)
        // Runs after the delete so that the removed row no longer counts as a parent.
        cleanupPodcastDetails()
    }

    suspend fun getPodcastEpisodesForPodcast(podcastId: String): List<PodcastEpisode> =
        offlinePodcastDao.getEpisodesForPodcast(podcastId)
            .map { it.toPodcastEpisode() }

    suspend fun getPodcastRrnForRemoteUrl(remoteUrl: String): String? =
        offlinePodcastDao.getPodcastRrnByRemoteUrl(remoteUrl).firstOrNull()?.rrn

    /**
     * Progress is rounded to a whole percent: 99.5 becomes 100, after which the row fails the
     * percentage_listened < 100 filter and disappears from every read here.
     */
    override suspend fun updateEpisodeProgress(
        personalizationId: String,
        podcastEpisodeId: String,
        progressPercentage: Double
    ) = offlinePodcastDao.updateProgress(
        personalizationId,
        podcastEpisodeId,
        progressPercentage.roundToInt()
    )

    override suspend fun updatePodcast(podcast: PodcastDetails) =
        offlinePodcastDao.updatePodcastDetails(podcast.toOfflineDetailsDB())

    // Removes podcast details that are no longer the parent of any stored episode.
    private suspend fun cleanupPodcastDetails() =
        offlinePodcastDao.getAllPodcastEpisodesFlow().first()
            .map {
                // Only rows that the all-episodes query returns count as parents, so a podcast
                // whose episodes are all at 100 percent or lack paid_created_at loses its details
                // as well.
                it.parentRrn
            }.toSet()
            .let { parentRrns ->
                offlinePodcastDao.deletePodcastDetailsNotIn(parentRrns)
            }
    /**
     * Picks the copy belonging to the given profile among the rows for this episode id.
     */
    override suspend fun findPodcastEpisode(podcastEpisodeId: String, personalizationId: String): PodcastEpisode? =
        offlinePodcastDao.getPodcastEpisodeById(podcastEpisodeId)
            .firstOrNull { it.personalizationId == personalizationId }
            ?.toPodcastEpisode()

    override suspend fun findPodcastEpisode(podcastEpisodeId: String): PodcastEpisode? =
        offlinePodcastDao.getPodcastEpisodeById(podcastEpisodeId).firstOrNull()?.toPodcastEpisode()

    /**
     * Resolves the URL to an rrn through a matching episode row, then loads the details by that
     * rrn.
     */
    override suspend fun findPodcastByUrl(remoteUrl: String): PodcastDetails? =
        getPodcastRrnForRemoteUrl(remoteUrl)?.let { getPodcastDetails(it) }

    override suspend fun findPodcast(podcastId: String): PodcastDetails? = getPodcastDetails(podcastId)

    /** Only podcasts with a stored episode of some profile are listed, newest download first. */
    override fun observePodcasts(): Flow<List<PodcastDetails>> = offlinePodcastDao.getAllPodcastEpisodesFlow()
        .map { episodes -> episodes.map { it.parentRrn }.distinct().mapNotNull { getPodcastDetails(it) } }

    override fun observePodcastEpisodes(personalizationId: String): Flow<List<PodcastEpisode>> =
        getPodcastEpisodesForProfile(personalizationId)

    override suspend fun updatePodcastEpisode(podcastEpisode: PodcastEpisode) = updateIfExists(podcastEpisode)

    /** Removes the episode for every profile holding it. */
    override suspend fun deletePodcastEpisode(podcastEpisodeId: String) {
        // Each profile's copy is deleted separately, and each delete runs its own cleanup pass.
        offlinePodcastDao.getPodcastEpisodeById(podcastEpisodeId).forEach {
            deletePodcastEpisodeForProfile(podcastEpisodeId, it.personalizationId)
        }
    }

    /** Removes the podcast's episodes of every profile; the details go with the last episode. */
    override suspend fun deletePodcast(podcastId: String) {
        // The episode list repeats an id once per profile copy; the first deletePodcastEpisode
        // call removes all copies, so later calls for the same id find no rows.
        getPodcastEpisodesForPodcast(podcastId).forEach { deletePodcastEpisode(it.id) }
        // This also removes the details when the podcast had no listed episodes to delete.
        cleanupPodcastDetails()
    }
}
