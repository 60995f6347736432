package de.elletec.plus.framework.ds.room

import androidx.room.Room
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoConverters
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoDB.State
import de.elletec.plus.framework.ds.room.search.RecentSearchesDB
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app database: recent searches per profile (newest first) and download states as stored. */
@RunWith(RobolectricTestRunner::class)
class OfflineStorageTest {

    @Test
    fun recentSearchesArePerProfileNewestFirst() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.recentSearchesDao()
        dao.insertRecentSearch(RecentSearchesDB("a", "p1", 1))
        dao.insertRecentSearch(RecentSearchesDB("b", "p1", 2))
        dao.insertRecentSearch(RecentSearchesDB("c", "p2", 3))
        assertEquals(listOf("b", "a"), dao.getRecentSearches("p1").first().map { it.contentId })
        assertEquals(1, dao.deleteSingleRecentSearch("a", "p1"))
        dao.deleteRecentSearchEntriesForProfile("p2")
        assertEquals(listOf("b"), dao.getRecentSearches("p1").first().map { it.contentId })
        assertEquals(emptyList<RecentSearchesDB>(), dao.getRecentSearches("p2").first())
        db.close()
    }

    @Test
    fun downloadStatesSurviveTheStorageRoundTrip() {
        val converters = OfflineVideoConverters()
        listOf(State.Downloading(0.5f), State.Error.PrepareFailed(consumed = true), State.Outdated).forEach {
            assertEquals(it, converters.jsonToState(converters.stateToJson(it)))
        }
    }
}
