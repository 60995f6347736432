/*
 * Checks the Room AppDatabase and two datasources built on it, each test on its own in-memory
 * database closed at its end. Recent searches are read per profile in newest-first order. Offline
 * view progress keeps one row per profile and item, with a sync flag. Downloaded albums belong to
 * one profile. The converter test runs without a database.
 */
package de.elletec.plus.framework.ds.room

import androidx.room.Room
import de.elletec.plus.framework.ds.room.mediaprogress.LocalOfflineMediaProgressDatasourceImpl
import de.elletec.plus.framework.ds.room.music.LocalMusicDatasourceImpl
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoConverters
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoDB.State
import de.elletec.plus.framework.ds.room.search.RecentSearchesDB
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.MusicPictures
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app database: recent searches per profile (newest first), download states as stored, offline
 * view progress per profile and item until synced, downloaded albums per profile.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineStorageTest {

    @Test
    fun recentSearchesArePerProfileNewestFirst() = runBlocking {
        // In memory, so nothing persists between tests; main-thread queries are allowed because
        // runBlocking calls the DAO on the test thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.recentSearchesDao()
        dao.insertRecentSearch(RecentSearchesDB("a", "p1", 1))
        dao.insertRecentSearch(RecentSearchesDB("b", "p1", 2))
        dao.insertRecentSearch(RecentSearchesDB("c", "p2", 3))
        // "b", inserted after "a" and with the larger third value, comes first; p2's entry does
        // not appear.
        assertEquals(listOf("b", "a"), dao.getRecentSearches("p1").first().map { it.contentId })
        // The return is the number of rows deleted, here the one "a" row.
        assertEquals(1, dao.deleteSingleRecentSearch("a", "p1"))
        // Removes every p2 entry and leaves p1's.
        dao.deleteRecentSearchEntriesForProfile("p2")
        assertEquals(listOf("b"), dao.getRecentSearches("p1").first().map { it.contentId })
        assertEquals(emptyList<RecentSearchesDB>(), dao.getRecentSearches("p2").first())
        db.close()
    }

    @Test
    fun downloadStatesSurviveTheStorageRoundTrip() {
        val converters = OfflineVideoConverters()
        // One state of each shape is checked: one with a value, a nested Error subtype with a
        // flag, and an object.
        listOf(State.Downloading(0.5f), State.Error.PrepareFailed(consumed = true), State.Outdated).forEach {
            // Writing to JSON and reading back must give an equal state.
            assertEquals(it, converters.jsonToState(converters.stateToJson(it)))
        }
    }

    private fun database() = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @Test
    fun offlineProgressIsOnePerProfileAndItemUntilSynced() = runBlocking {
        val db = database()
        val progress = LocalOfflineMediaProgressDatasourceImpl(Dispatchers.Unconfined, db)
        // Stored with the third argument false, as unsynced.
        progress.storeMediaProgress("p1", MediaEventViewProgress("r1", progressRelative = 0.2f, progressAbsolute = 10, contentSource = "s"), false)
        // Same profile and item again: it replaces the 0.2 / 10 row rather than adding one, so p1
        // has 30.
        progress.storeMediaProgress("p1", MediaEventViewProgress("r1", progressRelative = 0.5f, progressAbsolute = 30, contentSource = "s"), false)
        // Stored with the third argument true, so p2's row never shows as unsynced.
        progress.storeMediaProgress("p2", MediaEventViewProgress("r1", progressRelative = 0.9f, progressAbsolute = 50, contentSource = "s"), true)
        // Only p1's replaced row is unsynced, with its newer absolute progress 30.
        assertEquals(listOf("p1" to 30), progress.getUnsyncedMediaProgress().map { it.personalizationId to it.progressAbsolute })
        progress.updateSyncStatus("p1", "r1", true)
        assertEquals(emptyList<Any>(), progress.getUnsyncedMediaProgress())
        // Two rows remain, one per profile, so marking as synced keeps the row.
        assertEquals(2, progress.observeStoredMediaProgress().first().size)
        db.close()
    }

    @Test
    fun aDownloadedAlbumBelongsToItsProfileAndKeepsItsCover() = runBlocking {
        val db = database()
        val music = LocalMusicDatasourceImpl(db, Dispatchers.Unconfined)
        // The cover has only small and medium pictures.
        val album = Album("a1", "Weites Land", 2400, emptyList(), "2020-01-01", null, false, MusicPictures(small = "s.jpg", medium = "m.jpg", large = null), 1, "album")
        music.saveAlbum(album, "p1")
        // The medium picture is read back from the stored album.
        assertEquals("m.jpg", music.observeAlbumState("a1", "p1").first()?.pictures?.medium)
        assertEquals(listOf("Weites Land"), music.observeDownloadedAlbums("p1").first().map { it.title })
        // The same album id under another profile is not found.
        assertEquals(emptyList<Album>(), music.observeDownloadedAlbums("p2").first())
        music.deleteAlbum("a1", "p1")
        // After the album is deleted, its state reads as null.
        assertEquals(null, music.observeAlbumState("a1", "p1").first())
        db.close()
    }
}
