package com.garlemex.core.logcenter

import org.robolectric.RuntimeEnvironment
import com.garlemex.core.logcenter.storage.LogRoomStorage
import com.garlemex.sdk.internal.core.log.Logger2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import de.elletec.plus.stub.backend.StandInBackend
import okhttp3.OkHttpClient
import java.util.concurrent.Executors

/** The log center's Room storage, its type/user queries and the threshold send strategy. */
@RunWith(RobolectricTestRunner::class)
class LogCenterTest {

    // Room refuses queries on the main thread, so each test body runs on a worker.
    private fun offMain(block: () -> Unit) {
        val executor = Executors.newSingleThreadExecutor()
        try { executor.submit(block).get() } finally { executor.shutdown() }
    }

    private fun storage() = LogRoomStorage(RuntimeEnvironment.getApplication())

    @Test
    fun storageSelectsByTypeAndUserAndDropsTheOldest() = offMain {
        val storage = storage()
        storage.insert(Log(payload = "p1", type = "a", user_id = "u1"))
        storage.insert(Log(payload = "p2", type = "b", user_id = "u1"))
        storage.insert(Log(payload = "p3", type = "a", user_id = null))
        storage.insert(Log(payload = "p4", type = "a", user_id = "u2"))
        val typesIn = LogProviderImpl(storage, listOf("a"), LogQueryType.GET_LOG_IN, Logger2.NO_OP)
        val typesNotIn = LogProviderImpl(storage, listOf("a"), LogQueryType.GET_LOGS_NOT_IN, Logger2.NO_OP)

        // logs without a user belong to every user
        assertEquals(2, typesIn.countByType("u1"))
        assertEquals(listOf("p1", "p3"), typesIn.getLogs("u1", 10).map { it.payload })
        assertEquals(listOf("p1"), typesIn.getLogs("u1", 1).map { it.payload })
        assertEquals(1, typesNotIn.countByType("u1"))
        assertEquals(listOf("p2"), typesNotIn.getLogs("u1", 10).map { it.payload })
        // the storage's own queries: of the types, and excluding them
        assertEquals(listOf("p1", "p3"), storage.getOfTypes(listOf("a"), "u1", 10).map { it.payload })
        assertEquals(listOf("p2"), storage.getExcludingTypes(listOf("a"), "u1", 10).map { it.payload })

        storage.deleteOldest(2)
        assertEquals(2, storage.countAll())
        assertEquals(listOf("p3"), typesIn.getLogs("u1", 10).map { it.payload })
    }

    @Test
    fun thresholdStrategySendsABatchTrimsWhatWasProcessedAndTakesTheServerModifiers() = offMain {
        val storage = storage()
        listOf("p1", "p2").forEach { storage.insert(Log(payload = it, type = "a", user_id = "u1")) }
        val sent = mutableListOf<Pair<List<String>, String>>()
        var answer = SendResult(1, Modifiers(backoffMinMs = 1, backoffMaxMs = 2, batchThresholdWaitMs = 3, maxBatchEvents = 2))
        val selector = LogSelector { events, segment -> sent += events to segment; answer }
        // no token from the provider: the background send loop stays idle while the test drives it
        val strategy = ThresholdLogStrategy(selector) { null }
        strategy.sendFilter = LogProviderImpl(storage, listOf("a"), LogQueryType.GET_LOG_IN, Logger2.NO_OP)
        val token = LogToken.ofPair("u1", "segment")
        val onNewLog = LogSender.SendLogsRequest(LogSender.NotifyType.NEW_LOG_IN_STORAGE, token)
        val onTimer = LogSender.SendLogsRequest(LogSender.NotifyType.AUTO_SEND_INTERVAL_REACHED, token)

        // a new log waits for a full batch (100), the timer sends from one log on
        assertFalse(strategy.isFlushNeeded(onNewLog))
        assertTrue(strategy.isFlushNeeded(onTimer))

        assertTrue(strategy.canSendNow(onTimer))
        assertEquals(listOf(listOf("p1", "p2") to "segment"), sent)
        assertEquals(listOf("p2"), strategy.sendFilter.getLogs("u1", 10).map { it.payload })
        assertEquals(2, strategy.strategyConfig.maxBatchCount)
        assertEquals(3L, strategy.strategyConfig.autoSendIntervalMs)

        // the server's batch size now decides when a new log flushes
        storage.insert(Log(payload = "p3", type = "a", user_id = "u1"))
        assertTrue(strategy.isFlushNeeded(onNewLog))

        // nothing processed: nothing trimmed, the send reports failure
        answer = SendResult(0)
        assertFalse(strategy.canSendNow(onTimer))
        assertEquals(2, strategy.sendFilter.countByType("u1"))
    }

    @Test
    fun batchesArePostedToTheRecServiceUnderTheUsersTokenAndTrimmedOnceProcessed() = offMain {
        val backend = StandInBackend.start()
        try {
            val storage = storage()
            listOf("""{"e":1}""", """{"e":2}""").forEach { storage.insert(Log(payload = it, type = "a", user_id = "u1")) }
            val strategy = ThresholdLogStrategy(RecHttpClient(OkHttpClient(), backend.baseUrl + "/music/rec")) { null }
            strategy.sendFilter = LogProviderImpl(storage, listOf("a"), LogQueryType.GET_LOG_IN, Logger2.NO_OP)
            fun timer(token: String) = LogSender.SendLogsRequest(LogSender.NotifyType.AUTO_SEND_INTERVAL_REACHED, LogToken.ofPair("u1", token))

            // a token that is not the user's rec token is refused: nothing processed, nothing trimmed
            assertFalse(strategy.canSendNow(timer("other")))
            assertEquals(2, strategy.sendFilter.countByType("u1"))

            assertTrue(strategy.canSendNow(timer("stand-in-rec")))
            assertEquals(listOf("/music/rec/1.0/events" to """[{"e":1},{"e":2}]"""), backend.received.filter { it.first.startsWith("/music/rec") })
            assertEquals(0, strategy.sendFilter.countByType("u1"))
        } finally {
            backend.stop()
        }
    }
}
