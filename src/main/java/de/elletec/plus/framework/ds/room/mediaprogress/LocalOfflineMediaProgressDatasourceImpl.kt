/*
 * Implements the offline progress store over the Room DAO, taken once from AppDatabase at
 * construction. Suspending reads and writes run on the injected ioDispatcher.
 * observeStoredMediaProgress returns the DAO's Flow directly without switching dispatcher. Each
 * stored row gets a creation time from the system clock at the moment it is written.
 */
package de.elletec.plus.framework.ds.room.mediaprogress

import de.elletec.plus.framework.ds.room.AppDatabase
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class LocalOfflineMediaProgressDatasourceImpl @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    roomDB: AppDatabase,
) : LocalOfflineMediaProgressDatasource {

    private val dao = roomDB.offlineMediaEventViewProgressDao()

    override fun observeStoredMediaProgress(): Flow<List<OfflineMediaEventViewProgressDB>> = dao.observeAll()

    override suspend fun getStoredMediaProgress(): List<OfflineMediaEventViewProgressDB> =
        withContext(ioDispatcher) { dao.getAll() }

    override suspend fun getUnsyncedMediaProgress(): List<OfflineMediaEventViewProgressDB> =
        withContext(ioDispatcher) { dao.getUnsynced() }

    override suspend fun updateSyncStatus(personalizationId: String, rrn: String, isSynced: Boolean) {
        // The DAO takes rrn before personalizationId, the reverse of this method's parameter
        // order; swapping them would match no row.
        withContext(ioDispatcher) { dao.updateSyncStatus(rrn, personalizationId, isSynced) }
    }

    /** A second progress for the same profile and rrn replaces the stored one. */
    override suspend fun storeMediaProgress(personalizationId: String, progress: MediaEventViewProgress, isSynced: Boolean) {
        // createdAt is set on every store, so a row that replaces an earlier one gets a fresh time
        // in milliseconds.
        withContext(ioDispatcher) {
            dao.insert(
                OfflineMediaEventViewProgressDB(
                    personalizationId = personalizationId,
                    rrn = progress.rrn,
                    parentRrn = progress.parentRrn,
                    progressRelative = progress.progressRelative,
                    progressAbsolute = progress.progressAbsolute,
                    contentSource = progress.contentSource,
                    createdAt = System.currentTimeMillis(),
                    isSynced = isSynced,
                )
            )
        }
    }
}
