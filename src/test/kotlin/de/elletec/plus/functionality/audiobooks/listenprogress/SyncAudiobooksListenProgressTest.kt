/*
 * Checks that SyncAudiobooksListenProgressUseCase reconciles offline and server listen progress
 * for the books a profile has offline access to. The offline repositories run on an in-memory
 * AudiobooksOfflineDatabase and share a clock fixed at now. Server data comes from an inline
 * OnlineListenProgressRepository that records every save. After one sync run the test compares
 * what was sent to the server and what was stored offline.
 */
package de.elletec.plus.functionality.audiobooks.listenprogress

import androidx.room.Room
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.OnlineListenProgress
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepositoryImpl
import de.elletec.plus.functionality.audiobooks.offline.access.datasource.AudiobookOfflineAccessDatasource
import de.elletec.plus.functionality.audiobooks.offline.access.datasource.AudiobookOfflineStreamStatusDatasource
import de.elletec.plus.functionality.audiobooks.offline.access.mapper.AudiobookOfflineAccessDbUpsertMapper
import de.elletec.plus.functionality.audiobooks.offline.access.mapper.AudiobookOfflineStreamStatusDbStatusMapper
import de.elletec.plus.functionality.audiobooks.offline.access.mapper.AudiobookOfflineStreamStatusDbUpsertMapper
import de.elletec.plus.functionality.audiobooks.offline.access.mapper.HasAccessMapper
import de.elletec.plus.functionality.audiobooks.offline.access.mapper.OfflineStatusMapper
import de.elletec.plus.functionality.audiobooks.offline.db.AudiobooksOfflineDatabase
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.OfflineListenProgressRepository
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.datasource.OfflineListenProgressDatasource
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.datasource.OfflineListenProgressMapper
import de.elletec.plus.functionality.audiobooks.offline.mapper.SqlTimestampMapper
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.ProfileType
import de.elletec.plus.interactor.repositories.audiobook.OnlineListenProgressRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job H5's listen-progress sync on a profile's change or reconnect: for each book the profile holds offline (Room's
 * audiobook database), the newer side's position is copied to the other side; a tie goes to the server.
 */
@RunWith(RobolectricTestRunner::class)
class SyncAudiobooksListenProgressTest {

    /**
     * A fixed instant, so offline and server timestamps can be set equal or an hour apart.
     */
    private val now = Instant.fromEpochSeconds(1_700_000_000)
    /**
     * Every datasource given this clock sees now, so offline saves are stamped now; that makes b4
     * a tie with its server entry at now and makes b3's offline record an hour newer.
     */
    private val clock = object : Clock { override fun now() = this@SyncAudiobooksListenProgressTest.now }
    private val profile = Profile("p1", "a1", "i", "t", "n", "z", ProfileType.DEFAULT)
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AudiobooksOfflineDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * One mapper is shared by every datasource, so timestamps are converted the same way
     * everywhere.
     */
    private val timestamps = SqlTimestampMapper()
    private val access = AudiobookOfflineAccessDatasource(
        db.getAudiobookOfflineAccessDao(), HasAccessMapper(), AudiobookOfflineAccessDbUpsertMapper(), timestamps, clock, Dispatchers.Unconfined,
    )
    private val offline = OfflineListenProgressRepository(
        OfflineListenProgressDatasource(db.getOfflineListenProgressDao(), OfflineListenProgressMapper(timestamps), clock),
        access,
    )
    /**
     * The use case takes this as its statuses argument and offline as its progress store.
     */
    private val statuses = AudiobookOfflineAccessStatusRepositoryImpl(
        access,
        AudiobookOfflineStreamStatusDatasource(
            db.getAudiobookOfflineStreamStatusDao(), OfflineStatusMapper(), AudiobookOfflineStreamStatusDbStatusMapper(),
            AudiobookOfflineStreamStatusDbUpsertMapper(), timestamps, clock, Dispatchers.Unconfined,
        ),
    )

    @After
    fun close() = db.close()

    @Test
    fun theNewerSideIsCopiedToTheOtherAndTheServerWinsATie() = runBlocking {
        // b1 exists only offline, b2 only on the server, b3 is newer offline, and b4 has equal
        // timestamps on both sides.
        val (onlyOffline, onlyOnline, offlineNewer, tie) = listOf("b1", "b2", "b3", "b4").map { Rrn("rrn:audiobook:$it") }
        // Access is granted for b1 to b4 only, which is what puts a book in the sync; b5 gets
        // none.
        listOf(onlyOffline, onlyOnline, offlineNewer, tie).forEach { statuses.grantAccess(it, profile) }
        offline.saveListenProgress(profile, onlyOffline, Rrn("ch1"), 90.seconds)
        offline.saveListenProgress(profile, offlineNewer, Rrn("ch3"), 30.seconds)
        offline.saveListenProgress(profile, tie, Rrn("ch4"), 40.seconds)
        // b3's server entry is an hour older than its offline save; b2 and b4 are stamped now.
        val server = listOf(
            OnlineListenProgress(onlyOnline, Rrn("ch2-online"), 20.seconds, now),
            OnlineListenProgress(offlineNewer, Rrn("ch3-online"), 10.seconds, now - 1.hours),
            OnlineListenProgress(tie, Rrn("ch4-online"), 50.seconds, now),
            // a book the profile does not hold offline stays out of the sync
            OnlineListenProgress(Rrn("rrn:audiobook:b5"), Rrn("ch5-online"), 5.seconds, now),
        )
        // Collects every save sent to the server, in call order.
        val sent = mutableListOf<Triple<Rrn, Rrn, Duration>>()
        val online = object : OnlineListenProgressRepository {
            // Returns the single matching entry, or null when the server has none for that book.
            override fun observeListenProgress(rrn: Rrn) = flowOf(server.firstOrNull { it.rrn == rrn })
            override fun observeListenProgresses(rrns: List<Rrn>) = flowOf(server.filter { it.rrn in rrns })
            // Records the save and reports success, so no save fails.
            override fun saveListenProgress(profile: Profile, bookRrn: Rrn, chapterRrn: Rrn, durationInChapter: Duration) =
                flow<LoadEvent<*>> { sent += Triple(bookRrn, chapterRrn, durationInChapter); emit(LoadEvent.Success(Unit)) }
        }

        // Runs the whole sync once for the profile.
        SyncAudiobooksListenProgressUseCase(statuses, offline, online)(profile)

        // Only b1 and b3, whose offline side is missing on the server or newer, are sent; b4's tie
        // goes to the server, so nothing is sent for it. The comparison uses sets, so send order
        // is not checked.
        assertEquals(
            setOf(Triple(onlyOffline, Rrn("ch1"), 90.seconds), Triple(offlineNewer, Rrn("ch3"), 30.seconds)),
            sent.toSet(),
        )
        // b5 is included in the query to show it was not stored offline.
        val stored = offline.observeListenProgresses(profile, listOf(onlyOnline, tie, Rrn("rrn:audiobook:b5"))).first()
        // b2 and b4 now hold the server's chapter and position offline, and b5 is absent.
        assertEquals(
            setOf(onlyOnline to (Rrn("ch2-online") to 20.seconds), tie to (Rrn("ch4-online") to 50.seconds)),
            stored.map { it.rrn to (it.chapterRrn to it.playedDurationInChapter) }.toSet(),
        )
    }
}
