package de.elletec.plus.start

import android.app.Activity
import android.app.UiModeManager
import android.content.res.Configuration
import android.os.Looper
import de.elletec.plus.RtlPlusLauncherActivity
import de.elletec.plus.RtlPlusWrongAppUsedActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job A1: the manifest's launcher under the real application (RtlApplication and its Hilt component) against the
 * stand-in backend. A phone gets MainActivity once the AppAvailability toggle arrived and the players started;
 * a TV running this (mobile) build gets the wrong-app screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class LaunchTest {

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

    @Test
    fun phoneLaunchOpensMainActivity() {
        val launcher = Robolectric.buildActivity(RtlPlusLauncherActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextStarted(launcher))
        assertTrue(launcher.isFinishing)
    }

    @Test
    @Config(qualifiers = "television")
    fun tvRunningTheMobileBuildGetsTheWrongAppScreen() {
        // Robolectric's UiModeManager does not follow the qualifier; the device reports TV mode itself.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(UiModeManager::class.java))
            .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        val launcher = Robolectric.buildActivity(RtlPlusLauncherActivity::class.java).create().get() // finish() in onCreate: the platform runs no further lifecycle step
        assertEquals(RtlPlusWrongAppUsedActivity::class.java.name, nextStarted(launcher))
        assertTrue(launcher.isFinishing)
    }

    /** With the app switched off remotely (the availability toggle off), the launcher stays on its splash screen. */
    @Test
    fun theAvailabilityToggleOffKeepsTheLauncherWaiting() {
        StandInHost.stop(backend)
        backend = StandInHost.start(StandInHost.data { data ->
            @Suppress("UNCHECKED_CAST")
            val toggles = (data["rest"] as Map<String, Any?>)["toggles"] as List<MutableMap<String, Any?>>
            toggles.first { it["name"] == "android_global_app_availability" }["enabled"] = false
        })
        try {
            val launcher = Robolectric.buildActivity(RtlPlusLauncherActivity::class.java).setup().get()
            assertNull(nextStarted(launcher))
            assertFalse(launcher.isFinishing)
        } finally {
            StandInHost.stop(backend)
            backend = StandInHost.start()
        }
    }

    /** Lets the app work (main looper, background threads) until the launcher starts its follow-up activity. */
    private fun nextStarted(launcher: Activity, waitMs: Long = 10_000): String? {
        val end = System.currentTimeMillis() + waitMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(50)
        }
        return null
    }
}
