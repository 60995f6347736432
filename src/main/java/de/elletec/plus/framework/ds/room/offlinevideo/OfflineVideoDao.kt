/*
 * Declares the Room queries that insert, update, observe and delete OfflineVideoDB rows by uri,
 * teaser id, personalization id, state or timestamp. Where uri is compared with LIKE, the argument
 * acts as a pattern: ASCII letters match regardless of case, and % and _ act as wildcards. Methods
 * returning Flow emit again whenever a queried table changes; the others run synchronously.
 */
package de.elletec.plus.framework.ds.room.offlinevideo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import de.elletec.plus.entities.common.ContentType
import kotlinx.coroutines.flow.Flow

/**
 * Dao for working with [OfflineVideoDB] entities.
 */
@Dao
interface OfflineVideoDao {

    /**
     * Under Room's default ABORT strategy, an existing personalizationId makes the call throw, and
     * the whole batch is rolled back.
     */
    @Insert
    fun insert(vararg offlineVideo: OfflineVideoDB)

    /**
     * Returns the number of rows changed, which is zero when no uri matches.
     */
    @Query(
        """
        UPDATE OfflineVideoDB
        SET state = :state
        WHERE uri IN (:uris)
    """
    )
    fun updateStateByUris(state: OfflineVideoDB.State, vararg uris: String): Int

    /**
     * Compares against the id column that the embedded TeaserInformation adds, so videoIds are
     * teaser ids, not uris.
     */
    @Query(
        """
        UPDATE OfflineVideoDB
        SET state = :state
        WHERE id IN (:videoIds)
    """
    )
    fun updateStateByVideoIds(state: OfflineVideoDB.State, vararg videoIds: String): Int

    /**
     * Joins rows to TeaserInformation on personalization id equal to seriesInformation_formatId,
     * then counts matches whose state contains SUCCESS, whose id differs from the argument, and
     * whose format and content type equal the arguments.
     */
    @Query(
        """
        SELECT COUNT(*)
        FROM OfflineVideoDB
        INNER JOIN TeaserInformation ON 
            OfflineVideoDB.offline_video_personalization_id = TeaserInformation.seriesInformation_formatId
            AND TeaserInformation.contentType = :contentType
        WHERE OfflineVideoDB.state LIKE '%SUCCESS%'
            AND OfflineVideoDB.offline_video_personalization_id != :personalizationId
            AND TeaserInformation.seriesInformation_formatId = :formatId
            AND TeaserInformation.contentType = :contentType
    """
    )
    fun countByFormatAndType(
        personalizationId: String,
        formatId: String,
        contentType: ContentType
    ): Int

    /**
     * Because personalizationId is the primary key, each emitted list holds at most one row.
     */
    @Query(
        """
        SELECT *
        FROM OfflineVideoDB
        WHERE offline_video_personalization_id = :personalizationId
        ORDER BY timestamp ASC
    """
    )
    fun observeActive(personalizationId: String): Flow<List<OfflineVideoDB>>

    /**
     * Returns nothing, so a caller cannot tell whether a row matched; until this runs, firstUsage
     * keeps its default of 0.
     */
    @Query(
        """
        UPDATE OfflineVideoDB
        SET firstUsage = :firstUsageMillis
        WHERE uri LIKE :videoId 
            AND offline_video_personalization_id IS :personalizationId
    """
    )
    fun updateFirstUsage(
        videoId: String,
        personalizationId: String,
        firstUsageMillis: Long
    )

    @Query(
        """
        DELETE
        FROM OfflineVideoDB
        WHERE state = :state
    """
    )
    /**
     * Returns how many rows had exactly this state and were deleted.
     */
    fun deleteByState(state: OfflineVideoDB.State): Int

    /**
     * Returns null when nothing matches; since the key is fixed, at most one row can match.
     */
    @Query(
        """
        SELECT *
        FROM OfflineVideoDB
        WHERE offline_video_personalization_id = :personalizationId
            AND uri LIKE :videoId
    """
    )
    fun getByVideoId(personalizationId: String, videoId: String): OfflineVideoDB?

    @Query(
        """
        SELECT *
        FROM OfflineVideoDB
        WHERE uri LIKE :uri
    """
    )
    /**
     * If the pattern matches several rows, only the first is returned.
     */
    fun getByUri(uri: String): OfflineVideoDB?

    @Query(
        """
        SELECT *
        FROM OfflineVideoDB
    """
    )
    fun getAll(): List<OfflineVideoDB>

    /**
     * A uri that contains % or _ can delete more than one download.
     */
    @Query(
        """
        DELETE
        FROM OfflineVideoDB
        WHERE uri LIKE :uri
    """
    )
    fun deleteByUri(uri: String)

    @Query(
        """
        SELECT *
        FROM OfflineVideoDB
        WHERE offline_video_personalization_id = :personalizationId
    """
    )
    fun observeByPersonalizationId(personalizationId: String): Flow<List<OfflineVideoDB>>

    @Query(
        """
        SELECT *
        FROM OfflineVideoDB
        WHERE timestamp < :timestamp
    """
    )
    /**
     * The comparison is strict: with timestamp 1000, a row stamped 999 is returned and one stamped
     * 1000 is not.
     */
    fun getOutdatedSince(timestamp: Long): List<OfflineVideoDB>

    /**
     * Uses the same join and SUCCESS filter as countByFormatAndType, but with no content type
     * check.
     */
    @Query(
        """
        SELECT * FROM OfflineVideoDB
        INNER JOIN TeaserInformation ON
              OfflineVideoDB.offline_video_personalization_id = TeaserInformation.seriesInformation_formatId
        WHERE OfflineVideoDB.state LIKE '%SUCCESS%'
            AND OfflineVideoDB.offline_video_personalization_id != :personalizationId
            AND TeaserInformation.seriesInformation_formatId = :formatId
    """
    )
    fun observeByFormat(
        personalizationId: String,
        formatId: String
    ): Flow<List<OfflineVideoDB>>

    /**
     * Narrows the join only by content type; no personalization id is excluded.
     */
    @Query(
        """
         SELECT * FROM OfflineVideoDB
        INNER JOIN TeaserInformation ON
              OfflineVideoDB.offline_video_personalization_id = TeaserInformation.seriesInformation_formatId
        WHERE OfflineVideoDB.state LIKE '%SUCCESS%'
        AND TeaserInformation.contentType = :contentType
    """
    )
    fun getByContentType(contentType: ContentType): List<OfflineVideoDB>

    /**
     * Matches uri with = rather than LIKE, so the case must match exactly, and the row must also
     * belong to the given personalization id.
     */
    @Query(
        """
        DELETE
        FROM OfflineVideoDB
        WHERE offline_video_personalization_id = :personalizationId
            AND uri = :uri
    """
    )
    fun deleteByPersonalizationAndUri(
        personalizationId: String,
        uri: String
    )
}
