/*
 * Declares one-shot reads, a live stream and writes of stored view progress. The sync flag lets
 * callers find unsynced rows and then mark each one synced by profile and rrn.
 */
package de.elletec.plus.framework.ds.room.mediaprogress

import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress
import kotlinx.coroutines.flow.Flow

/**
 * The view progress stored while offline, one row per profile (personalization id) and rrn.
 */
interface LocalOfflineMediaProgressDatasource {

    fun observeStoredMediaProgress(): Flow<List<OfflineMediaEventViewProgressDB>>

    suspend fun getStoredMediaProgress(): List<OfflineMediaEventViewProgressDB>

    suspend fun getUnsyncedMediaProgress(): List<OfflineMediaEventViewProgressDB>

    suspend fun updateSyncStatus(personalizationId: String, rrn: String, isSynced: Boolean)

    /**
     * isSynced is stored as given, so progress can be recorded as already synced.
     */
    suspend fun storeMediaProgress(personalizationId: String, progress: MediaEventViewProgress, isSynced: Boolean)
}
