/*
 * Room DAO for the offline podcast tables: offline_podcast_details rows keyed by rrn, and
 * offline_podcast_episode rows that carry an episode_id, a personalization_id and a parent_rrn.
 * Every episode read, and the progress update, sees only rows with paid_created_at set and
 * percentage_listened below 100. The per-profile delete and the key-based insert and update act on
 * rows regardless of those filters. The same episode_id can appear once per profile, which is why
 * lookups by id return lists.
 */
package de.elletec.plus.framework.ds.room.podcast

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface OfflinePodcastDao {
    @Query(
        """
            SELECT * FROM offline_podcast_details
            WHERE rrn = :podcastId LIMIT 1
        """
    )
    suspend fun getPodcastDetails(podcastId: String): OfflinePodcastDetailsDB?

    @Query(
        """
            SELECT * FROM offline_podcast_episode
            WHERE paid_created_at IS NOT NULL AND percentage_listened < 100
            AND personalization_id = :personalizationId
            ORDER BY paid_created_at DESC
        """
    )
    /**
     * Episodes of one profile, newest paid_created_at first; the Flow emits again whenever the
     * table changes.
     */
    fun getPodcastEpisodesFlowForProfile(personalizationId: String): Flow<List<OfflinePodcastEpisodeDB>>

    @Query(
        """
            SELECT * FROM offline_podcast_episode
            WHERE paid_created_at IS NOT NULL AND percentage_listened < 100
            ORDER BY paid_created_at DESC
        """
    )
    /**
     * Same filter and order as the per-profile query, but across all profiles.
     */
    fun getAllPodcastEpisodesFlow(): Flow<List<OfflinePodcastEpisodeDB>>

    @Query(
        """
            SELECT * FROM offline_podcast_episode
            WHERE paid_created_at IS NOT NULL AND percentage_listened < 100
            AND episode_id = :podcastEpisodeId
        """
    )
    /**
     * Returns one row per profile holding the episode, or an empty list when none does.
     */
    suspend fun getPodcastEpisodeById(podcastEpisodeId: String): List<OfflinePodcastEpisodeDB>

    /**
     * Matches the row by primary key, and a row that does not exist is not inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateEpisode(episode: OfflinePodcastEpisodeDB)

    @Query(
        """
            SELECT * FROM offline_podcast_episode
            WHERE paid_created_at IS NOT NULL AND percentage_listened < 100
            AND parent_rrn = :parentRrn
        """
    )
    suspend fun getEpisodesForPodcast(parentRrn: String): List<OfflinePodcastEpisodeDB>

    /**
     * IGNORE leaves an existing row with the same key untouched.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPodcastDetails(podcast: OfflinePodcastDetailsDB)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updatePodcastDetails(podcast: OfflinePodcastDetailsDB)

    @Query(
        """
            SELECT * FROM offline_podcast_episode
            WHERE paid_created_at IS NOT NULL AND percentage_listened < 100
            AND remote_url = :remoteUrl
        """
    )
    /**
     * Returns episode rows rather than details rows; callers read the rrn of the first match.
     */
    suspend fun getPodcastRrnByRemoteUrl(remoteUrl: String): List<OfflinePodcastEpisodeDB>

    @Query(
        """
            UPDATE offline_podcast_episode SET percentage_listened = :progressPercentage
            WHERE paid_created_at IS NOT NULL AND percentage_listened < 100
            AND episode_id = :podcastEpisodeId AND personalization_id = :personalizationId
        """
    )
    /**
     * Rows already at 100 percent are excluded, so this call cannot move a finished episode back
     * below completion.
     */
    suspend fun updateProgress(
        personalizationId: String,
        podcastEpisodeId: String,
        progressPercentage: Int
    )

    /**
     * Callers pass the set of rrns that stored episodes still reference.
     */
    @Query("DELETE FROM offline_podcast_details WHERE rrn NOT IN (:parentRrns)")
    suspend fun deletePodcastDetailsNotIn(parentRrns: Set<String>)

    /**
     * REPLACE overwrites any row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEpisode(episode: OfflinePodcastEpisodeDB)

    @Query(
        """
            DELETE FROM offline_podcast_episode
            WHERE episode_id = :episodeId AND personalization_id = :personalizationId
        """
    )
    /**
     * There is no progress filter here, so finished episodes are deleted too.
     */
    suspend fun deleteEpisodeForProfile(episodeId: String, personalizationId: String)
}
