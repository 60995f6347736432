package de.elletec.plus.functionality.tracking.analytics.data.unified

import com.elletec.ipdedata.kotlintracker.Tracker
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.openMain
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job P (tracktor) from the program's start: with unified tracking and its tracktor toggle on, the discover page's page
 * view goes to the tracker (TracktorDataSourceImpl), whose flush posts it to its collector, by default the backend's
 * /tracktor (the stand-in's /tracktor/event). Own process: the tracker is one per process and keeps the collector it
 * was first built with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class TracktorCollectorTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(StandInHost.data { data ->
                // unified tracking and tracktor on (the shipped data lacks both toggles: off)
                @Suppress("UNCHECKED_CAST")
                val toggles = (data["rest"] as MutableMap<String, Any?>)["toggles"] as MutableList<Any?>
                toggles += mapOf("name" to "androidcore_tracking-unifiedtracking", "enabled" to true)
                toggles += mapOf("name" to "androidcore_tracking-tracktor", "enabled" to true)
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun aPageViewReachesTheCollector() {
        openMain()
        val posted = { backend!!.received.filter { it.first == "/tracktor/event" }.map { it.second } }
        var looks = 0
        waitUntil({ backend!!.received.map { it.first } }, what = "a page view at the collector") {
            // the tracker flushes its events every 30 s: here at once, every 10th look
            if (looks++ % 10 == 9) Tracker.getInstance(RuntimeEnvironment.getApplication()).flushEvents()
            posted().any { "PageViewed" in it }
        }
    }
}
