/*
 * Turns rows from the offline progress DAO into OfflineListenProgress objects and writes new
 * progress back through it. Profiles and rrns reach the DAO only as their id and value strings,
 * and every conversion goes through the injected mapper.
 */
package de.elletec.plus.functionality.audiobooks.offline.listenprogress.datasource

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.offline.db.listenprogress.OfflineListenProgressDao
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.model.OfflineListenProgress
import de.elletec.plus.functionality.core.profile.entities.Profile
import javax.inject.Singleton
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import javax.inject.Inject

@Singleton
class OfflineListenProgressDatasource @Inject internal constructor(
    private val offlineListenProgressDao: OfflineListenProgressDao,
    private val mapper: OfflineListenProgressMapper,
    private val clock: Clock,
) {
    fun observeListenProgress(profile: Profile, rrn: Rrn): Flow<OfflineListenProgress?> {
        // Each emission is mapped on its own; a null from the mapper reaches subscribers as no
        // progress.
        return offlineListenProgressDao.observeProgress(profile.id, rrn.value).map(mapper::toOfflineListenProgress)
    }

    fun observeListenProgresses(profile: Profile, rrns: List<Rrn>): Flow<List<OfflineListenProgress>> {
        // mapNotNull drops any row the mapper turns into null, so the list can be shorter than
        // rrns.
        return offlineListenProgressDao.observeProgressForRrns(profile.id, rrns.map { it.value }).map { listenProgresses ->
            listenProgresses.mapNotNull(mapper::toOfflineListenProgress)
        }
    }

    suspend fun deleteListenProgress(profile: Profile, rrn: Rrn) {
        offlineListenProgressDao.deleteProgress(profile.id, rrn.value)
    }

    suspend fun saveListenProgress(profile: Profile, rrn: Rrn, chapterRrn: Rrn, playedDurationInChapter: Duration) {
        // clock.now() is read at save time and handed to the mapper, so every upsert carries the
        // moment it was written.
        offlineListenProgressDao.upsert(
            mapper.toUpsert(profile, rrn.value, chapterRrn.value, playedDurationInChapter, clock.now())
        )
    }
}
