/*
 * Checks how DetermineMostCurrentListenProgressUseCase chooses between the locally stored
 * listening position and the server's. The real offline repository and datasources run on
 * in-memory fake DAOs. Two MutableStateFlows stand in for the tables: progress rows keyed by
 * profile id and book rrn, and the set of profile/book pairs with offline access. The fake DAOs
 * write to these flows and derive every observed flow from them, so a write is visible at once. A
 * fixed clock stamps writes, which lets a test place the server's update time before, on or after
 * the local one.
 */
package de.elletec.plus.functionality.audiobooks.offline.listenprogress

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.OnlineListenProgress
import de.elletec.plus.functionality.audiobooks.offline.access.datasource.AudiobookOfflineAccessDatasource
import de.elletec.plus.functionality.audiobooks.offline.access.mapper.AudiobookOfflineAccessDbUpsertMapper
import de.elletec.plus.functionality.audiobooks.offline.access.mapper.HasAccessMapper
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineAccessDao
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineAccessDb
import de.elletec.plus.functionality.audiobooks.offline.db.listenprogress.OfflineListenProgressDao
import de.elletec.plus.functionality.audiobooks.offline.db.listenprogress.OfflineListenProgressDb
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.datasource.OfflineListenProgressDatasource
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.datasource.OfflineListenProgressMapper
import de.elletec.plus.functionality.audiobooks.offline.mapper.SqlTimestampMapper
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.ProfileType
import de.elletec.plus.interactor.repositories.audiobook.OnlineListenProgressRepository
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Job H5: where listening resumes when the offline copy and the server both hold a position. */
class ListenProgressRulesTest {

    /**
     * Fixed instant returned by the fake clock. The tie case in the second test expects the
     * offline row to carry this time, so online(now) matches it exactly.
     */
    private val now = Instant.fromEpochSeconds(1_700_000_000)
    private val profile = Profile("p1", "a1", "i", "t", "n", "z", ProfileType.DEFAULT)
    private val book = Rrn("book")

    /**
     * Progress table keyed by (profileId, rrn). A second upsert for the same pair replaces the
     * first.
     */
    private val rows = MutableStateFlow<Map<Pair<String, String>, OfflineListenProgressDb>>(emptyMap())
    /**
     * Profile/book pairs holding offline access; as a set, it holds each pair at most once.
     */
    private val access = MutableStateFlow<Set<Pair<String, String>>>(emptySet())

    private val progressDao = object : OfflineListenProgressDao {
        override suspend fun upsert(offlineListenProgressDb: OfflineListenProgressDb.Upsert) = with(offlineListenProgressDb) {
            rows.value += (profileId to rrn) to OfflineListenProgressDb(profileId, rrn, chapterRrn, playedDurationInChapter, updated)
        }
        override fun observeProgress(profileId: String, rrn: String) = rows.map { it[profileId to rrn] }
        // Yields rows only for the requested rrns that exist for this profile, in the order of
        // rrns; missing ones are dropped rather than given as nulls.
        override fun observeProgressForRrns(profileId: String, rrns: List<String>) =
            rows.map { all -> rrns.mapNotNull { all[profileId to it] } }
        override suspend fun deleteProgress(profileId: String, rrn: String) { rows.value -= profileId to rrn }
    }

    private val accessDao = object : AudiobookOfflineAccessDao {
        override fun upsert(audiobookOfflineAccessDb: AudiobookOfflineAccessDb.Upsert) {
            access.value += audiobookOfflineAccessDb.profileId to audiobookOfflineAccessDb.rrn
        }
        // Emits a row with fixed placeholder fields while the pair is in the set and null
        // otherwise, so only presence matters here.
        override fun observeAccess(profileId: String, rrn: String): Flow<AudiobookOfflineAccessDb?> =
            access.map { if (profileId to rrn in it) AudiobookOfflineAccessDb(profileId, rrn, "a1", "", "") else null }
        // Counts access for one book across all profiles; two profiles holding it give 2.
        override fun observeCount(rrn: String) = access.map { all -> all.count { it.second == rrn } }
        // Always an empty list.
        override fun observeByProfile(profileId: String) = flowOf(emptyList<AudiobookOfflineAccessDb>())
        override fun deleteAccess(profileId: String, rrn: String) { access.value -= profileId to rrn }
    }

    private val clock = object : Clock { override fun now() = this@ListenProgressRulesTest.now }
    private val timestamps = SqlTimestampMapper()
    private val accessDatasource = AudiobookOfflineAccessDatasource(
        accessDao, HasAccessMapper(), AudiobookOfflineAccessDbUpsertMapper(), timestamps, clock, Dispatchers.Unconfined,
    )
    private val offline = OfflineListenProgressRepository(
        OfflineListenProgressDatasource(progressDao, OfflineListenProgressMapper(timestamps), clock),
        accessDatasource,
    )

    /**
     * Runs the use case against a server side that emits only the given progress, where null means
     * the server has none. Saving to the server throws, so an unexpected write fails the test.
     */
    private fun mostCurrent(online: OnlineListenProgress?) = runBlocking {
        DetermineMostCurrentListenProgressUseCase(offline, object : OnlineListenProgressRepository {
            override fun observeListenProgress(rrn: Rrn) = flowOf(online)
            override fun observeListenProgresses(rrns: List<Rrn>) = flowOf(listOfNotNull(online))
            override fun saveListenProgress(profile: Profile, bookRrn: Rrn, chapterRrn: Rrn, durationInChapter: Duration) =
                throw UnsupportedOperationException()
        }).determineMostCurrentProgress(profile, book)
    }

    /**
     * Server progress in chapter ch-online at 30 s, stamped with the given time.
     */
    private fun online(updated: Instant) = OnlineListenProgress(book, Rrn("ch-online"), 30.seconds, updated)

    @Test
    fun progressIsKeptOfflineOnlyForBooksTheProfileHoldsOfflineAccessFor() = runBlocking {
        // The profile has no offline access yet, so this save is expected not to be kept; with no
        // server progress the result is null.
        offline.saveListenProgress(profile, book, Rrn("ch1"), 90.seconds)
        assertNull(mostCurrent(null))
        accessDatasource.addOfflineAccess(profile, book)
        offline.saveListenProgress(profile, book, Rrn("ch1"), 90.seconds)
        assertEquals(Audiobook.Progress("ch1", 90.seconds, null), mostCurrent(null))
    }

    @Test
    fun theNewerSideWinsAndTheServerWinsATie() = runBlocking {
        accessDatasource.addOfflineAccess(profile, book)
        offline.saveListenProgress(profile, book, Rrn("ch1"), 90.seconds)
        val local = Audiobook.Progress("ch1", 90.seconds, null)
        val remote = Audiobook.Progress("ch-online", 30.seconds, null)
        // A server copy an hour older than the local row stamped now loses; an hour newer, it
        // wins; with equal times the server wins.
        assertEquals(local, mostCurrent(online(now - 1.hours)))
        assertEquals(remote, mostCurrent(online(now + 1.hours)))
        assertEquals(remote, mostCurrent(online(now)))
        // With the local row gone only the server is left, so even an older server position is
        // returned.
        offline.deleteListenProgress(book, profile)
        assertEquals(remote, mostCurrent(online(now - 1.hours)))
    }
}
