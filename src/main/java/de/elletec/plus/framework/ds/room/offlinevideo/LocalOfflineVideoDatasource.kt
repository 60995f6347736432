/*
 * Declares the offline video store: Flows for live views and suspend calls for one-shot work.
 * Videos are found by uri, video id, format or state, mostly together with a profile id. Series
 * data is kept in separate rows keyed by format and profile.
 */
package de.elletec.plus.framework.ds.room.offlinevideo

import de.elletec.plus.entities.common.ContentType
import kotlinx.coroutines.flow.Flow

/**
 * The stored downloads (videos) and their series data, per profile (personalization id).
 */
interface LocalOfflineVideoDatasource {

    fun observeActive(personalizationId: String): Flow<List<OfflineVideoDB>>

    fun observeByPersonalizationId(personalizationId: String): Flow<List<OfflineVideoDB>>

    fun observeByFormat(formatId: String, personalizationId: String): Flow<List<OfflineVideoDB>>

    suspend fun loadAll(): List<OfflineVideoDB>

    suspend fun loadOlderThan(timestamp: Long): List<OfflineVideoDB>

    suspend fun loadByVideoId(videoId: String, personalizationId: String): OfflineVideoDB?

    suspend fun add(video: OfflineVideoDB)

    suspend fun delete(uri: String, personalizationId: String)

    suspend fun updateFirstUsageForVideoId(videoId: String, personalizationId: String, firstUsage: Long)

    /**
     * Unlike the two-argument overload, this one takes no profile id.
     */
    suspend fun delete(uri: String)

    /**
     * Takes an array so one call can move several downloads to the same state.
     */
    suspend fun updateStateForVideo(state: OfflineVideoDB.State, uris: Array<String>)

    suspend fun updateStateForVideoByVideoId(state: OfflineVideoDB.State, videoIds: Array<String>)

    suspend fun delete(state: OfflineVideoDB.State): Int

    suspend fun countByFormatIdAndFormatType(formatId: String, personalizationId: String, contentType: ContentType): Int

    suspend fun loadSeriesDataByProfile(personalizationId: String): List<OfflineFormatDataDB>

    suspend fun addSeriesData(formatData: OfflineFormatDataDB)

    suspend fun deleteSeriesData(formatId: String, personalizationId: String)
}
