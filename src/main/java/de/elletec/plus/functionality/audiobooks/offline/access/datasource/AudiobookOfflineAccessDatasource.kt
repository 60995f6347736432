/*
 * Records and observes which audiobook Rrns each profile may hold offline, using
 * AudiobookOfflineAccessDao for storage. Reads return Flows that re-map each value the dao's
 * observe queries emit. Writes suspend and switch to the injected ioDispatcher before calling the
 * dao. Adding access stamps the row with the current clock time.
 */
package de.elletec.plus.functionality.audiobooks.offline.access.datasource

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.offline.access.mapper.AudiobookOfflineAccessDbUpsertMapper
import de.elletec.plus.functionality.audiobooks.offline.access.mapper.HasAccessMapper
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineAccessDao
import de.elletec.plus.functionality.audiobooks.offline.mapper.SqlTimestampMapper
import de.elletec.plus.functionality.core.profile.entities.Profile
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import javax.inject.Inject

@Singleton
class AudiobookOfflineAccessDatasource @Inject internal constructor(
    private val dao: AudiobookOfflineAccessDao,
    private val hasAccessMapper: HasAccessMapper,
    private val audiobookOfflineAccessDbUpsertMapper: AudiobookOfflineAccessDbUpsertMapper,
    private val sqlTimestampMapper: SqlTimestampMapper,
    private val clock: Clock,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Queries by rrn.value alone, with no profile filter, and passes each emitted count through
     * hasAccessMapper.
     */
    fun hasOfflineAccess(rrn: Rrn): Flow<Boolean> =
        dao.observeCount(rrn.value).map(hasAccessMapper::hasRows)

    fun hasOfflineAccess(
        profileId: String,
        rrn: Rrn,
    ): Flow<Boolean> =
        dao.observeAccess(profileId = profileId, rrn = rrn.value).map(hasAccessMapper::isPresent)

    /**
     * Unwraps each stored row's rrn string back into an Rrn, in the order the dao emits them.
     */
    fun getRrnsByProfileId(profileId: String): Flow<List<Rrn>> =
        dao.observeByProfile(profileId).map { dbs -> dbs.map { db -> Rrn(db.rrn) } }

    suspend fun addOfflineAccess(
        profile: Profile,
        rrn: Rrn,
    ) {
        withContext(ioDispatcher) {
            // The updated value is read from the injected clock at write time and converted to the
            // database timestamp form.
            val sqlTimestamp = sqlTimestampMapper.instantToSqlTimestamp(clock.now())
            val upsert = audiobookOfflineAccessDbUpsertMapper.toUpsert(profile = profile, rrn = rrn, updated = sqlTimestamp)
            dao.upsert(upsert)
        }
    }

    suspend fun deleteOfflineAccess(
        profileId: String,
        rrn: Rrn,
    ) {
        withContext(ioDispatcher) {
            dao.deleteAccess(profileId = profileId, rrn = rrn.value)
        }
    }
}
