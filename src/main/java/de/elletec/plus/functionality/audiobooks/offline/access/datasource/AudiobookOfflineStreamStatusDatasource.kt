/*
 * Reads and writes the offline stream status of audiobooks in a database table through a DAO,
 * keyed by the raw value of each Rrn. Reads come back as Flows from the DAO, and mappers turn the
 * rows into domain OfflineStatus values or Rrn lists. Writes go through setStatus, which stamps
 * the current clock time and upserts one row. Mappers translate statuses between domain and
 * database form in both directions.
 */
package de.elletec.plus.functionality.audiobooks.offline.access.datasource

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository.OfflineStatus
import de.elletec.plus.functionality.audiobooks.offline.access.mapper.AudiobookOfflineStreamStatusDbStatusMapper
import de.elletec.plus.functionality.audiobooks.offline.access.mapper.AudiobookOfflineStreamStatusDbUpsertMapper
import de.elletec.plus.functionality.audiobooks.offline.access.mapper.OfflineStatusMapper
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineStreamStatusDao
import de.elletec.plus.functionality.audiobooks.offline.mapper.SqlTimestampMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class AudiobookOfflineStreamStatusDatasource @Inject internal constructor(
    private val dao: AudiobookOfflineStreamStatusDao,
    private val mapper: OfflineStatusMapper,
    private val audiobookOfflineStreamStatusDbStatusMapper: AudiobookOfflineStreamStatusDbStatusMapper,
    private val audiobookOfflineStreamStatusDbUpsertMapper: AudiobookOfflineStreamStatusDbUpsertMapper,
    private val sqlTimestampMapper: SqlTimestampMapper,
    private val clock: Clock,
    private val ioDispatcher: CoroutineDispatcher
) {

    suspend fun deleteStatus(rrn: Rrn) {
        dao.deleteByRrn(rrn.value)
    }
    /**
     * Converts the domain status to its database form before querying, then wraps each matching
     * row's rrn string back into an Rrn.
     */
    fun getRrnsByStatus(status: OfflineStatus): Flow<List<Rrn>> =
        dao.observeByStatus(audiobookOfflineStreamStatusDbStatusMapper.toDbStatus(status))
            .map { it.map { dbStatus -> Rrn(dbStatus.rrn) } }
    /**
     * flowOn moves the upstream DAO flow and the mapping onto ioDispatcher, while the caller still
     * collects in its own context.
     */
    fun getStatus(rrn: Rrn) = dao.observeByRrn(rrn.value)
        .map(mapper::toOfflineStatus)
        .flowOn(ioDispatcher)

    /**
     * The Rrns are unwrapped to raw values for the query, and toStatusMap turns each emitted row
     * list into a status map.
     */
    fun getStatuses(rrns: List<Rrn>) = dao.observeByRrns(rrns.map { it.value })
        .map(mapper::toStatusMap)
        .flowOn(ioDispatcher)
    suspend fun setStatus(rrn: Rrn, status: OfflineStatus) {
        withContext(ioDispatcher) {
            // The timestamp is taken at write time and passed with the rrn and status to the
            // upsert mapper, which builds the row that dao.upsert writes.
            val sqlTimestamp = sqlTimestampMapper.instantToSqlTimestamp(clock.now())
            val upsert = audiobookOfflineStreamStatusDbUpsertMapper.toUpsert(rrn, status, sqlTimestamp)
            dao.upsert(upsert)
        }
    }
}
