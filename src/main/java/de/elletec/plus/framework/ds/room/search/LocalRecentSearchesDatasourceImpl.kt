/*
 * Stores and reads a profile's recent searches through the Room DAO, running its blocking calls
 * inside coroutines. Inserts and whole-profile deletes run on the injected dispatcher, and the
 * single delete is a cold Flow that emits one LoadEvent each time it is collected.
 * insertRecentSearch writes the new row first and then trims the list, which works because
 * getRecentSearches returns rows newest first. Reads map DAO rows to RecentSearchInfo and emit
 * again whenever the table changes.
 */
package de.elletec.plus.framework.ds.room.search

import javax.inject.Inject

import de.elletec.plus.entities.search.RecentSearchInfo
import de.elletec.plus.framework.ds.room.AppDatabase
import de.elletec.plus.interactor.datasources.LocalRecentSearchesDatasource
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.SearchError
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Singleton
class LocalRecentSearchesDatasourceImpl @Inject constructor(
  roomDB: AppDatabase,
    private val ioDispatcher: CoroutineDispatcher,
) : LocalRecentSearchesDatasource {

    /**
     * Obtained once at construction and shared by every method below.
     */
    private val recentSearchesDao: RecentSearchesDao = roomDB.recentSearchesDao()

    override fun deleteSingleRecentSearchEntryForProfile(profileId: String, rrn: String): Flow<LoadEvent.Result<Unit>> {
        return flow {
            // The rrn argument is matched against the contentId column; a count of zero means no
            // row matched, and that is emitted as an error rather than success.
            if (recentSearchesDao.deleteSingleRecentSearch(rrn, profileId) > 0) {
                emit(LoadEvent.Success(Unit))
            } else {
                emit(LoadEvent.Error(SearchError.SearchDatabaseException))
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun insertRecentSearch(contentId: String, profileId: String) {
        withContext(ioDispatcher) {
            recentSearchesDao.insertRecentSearch(
                RecentSearchesDB(
                    contentId = contentId,
                    profileId = profileId,
                    createdAt = System.currentTimeMillis()
                )
            )

            // Only the 20 newest searches per profile are kept; older ones are deleted.
            val recentSearches = recentSearchesDao.getRecentSearches(profileId).firstOrNull()
            // firstOrNull takes only the current query result and then stops collecting, so this
            // does not wait for later changes.
            if (recentSearches != null && recentSearches.size > 20) {
                // Rows arrive newest first, so index 20 and beyond are the oldest: with 23 rows,
                // slice(20 until 23) picks the three oldest, and each is deleted by its contentId
                // and profileId.
                val searchesToDelete = recentSearches.slice(20 until recentSearches.size)
                searchesToDelete.forEach { recentSearch ->
                    recentSearchesDao.deleteSingleRecentSearch(recentSearch.contentId, recentSearch.profileId)
                }
            }
        }
    }

    override suspend fun deleteRecentSearchEntriesForProfile(profileId: String) {
        withContext(ioDispatcher) {
            recentSearchesDao.deleteRecentSearchEntriesForProfile(profileId)
        }
    }

    override fun getAllRecentSearchesForProfile(profileId: String): Flow<List<RecentSearchInfo>> =
        recentSearchesDao.getRecentSearches(profileId)
            .map { list -> list.map { it.toRecentSearchInfo() } }
}
