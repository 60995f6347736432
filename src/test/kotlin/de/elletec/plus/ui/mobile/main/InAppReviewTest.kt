package de.elletec.plus.ui.mobile.main

import android.content.Context
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.framework.ds.preferences.mapper.PairLongIntMapper
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.openMain
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

/**
 * Job A6 (in-app review) from the program's start: MainActivity counts each start of the app's version and then asks
 * ShowInAppReviewUseCase; with the toggle rtlplus_android_in_app_reviews_2_enabled on, the fourth start of a version
 * asks Play's review library for the review flow. No Play Store stands on the host, so the library refuses it and the
 * version is not marked rated. The use case tells its decision through the app's logger (Timber, a debug tree here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class InAppReviewTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(StandInHost.data { data ->
                @Suppress("UNCHECKED_CAST")
                val toggles = (data["rest"] as Map<String, Any?>)["toggles"] as MutableList<Any?>
                toggles.add(mapOf("name" to "rtlplus_android_in_app_reviews_2_enabled", "enabled" to true, "variant" to mapOf("name" to "disabled", "enabled" to false)))
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    private val starts = Starts()

    @Before
    fun plantTree() = Timber.plant(starts.tree)

    @After
    fun uprootTree() = Timber.uproot(starts.tree)

    @Test
    fun theFourthStartOfAVersionAsksPlayForTheReview() {
        starts.openMainTheFourthTime()
        // Play refused (no Play Store here): the version is not marked rated, the next start asks again
        waitUntil { starts.logged("Failed to start review flow") }
        assertTrue(starts.askedPlay())
    }
}

/** The stand-in's toggles do not name rtlplus_android_in_app_reviews_2_enabled: the review is off, none is asked for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class InAppReviewOffTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    private val starts = Starts()

    @Before
    fun plantTree() = Timber.plant(starts.tree)

    @After
    fun uprootTree() = Timber.uproot(starts.tree)

    @Test
    fun withTheToggleOffNoReviewIsAskedFor() {
        starts.openMainTheFourthTime()
        waitUntil { ShadowLog.getLogs().count { it.msg == "Feature toggle is disabled" } == 2 }
        assertFalse(starts.askedPlay())
    }
}

/** The app's starts as the review counts them, and what the review use case and Play's library logged. */
private class Starts {

    val tree = Timber.DebugTree()
    private val settings get() = RuntimeEnvironment.getApplication().getSharedPreferences("app.settings", Context.MODE_PRIVATE)

    fun logged(message: String) = ShadowLog.getLogs().any { it.msg == message }

    fun askedPlay() = ShadowLog.getLogsForTag("PlayCore").any { it.msg.contains("requestInAppReview") }

    /** Opens the app (no review asked), then starts MainActivity again as the version's fourth start. */
    fun openMainTheFourthTime() {
        val first = openMain()
        var counted: Pair<Long, Int>? = null
        waitUntil { PairLongIntMapper.parse(settings.getString("KEY_APP_STARTED_VERSION_COUNTER", ""))?.also { counted = it } != null }
        assertEquals(1, counted!!.second)
        // the first start's decision (the toggle is read before the start count)
        waitUntil { logged("App start count is not fulfilled") || logged("Feature toggle is disabled") }
        assertFalse(askedPlay())
        first.finish()
        settings.edit().putString("KEY_APP_STARTED_VERSION_COUNTER", PairLongIntMapper.format(counted!!.first to 3)).commit()
        Robolectric.buildActivity(MainActivity::class.java, first.intent).setup()
    }
}
