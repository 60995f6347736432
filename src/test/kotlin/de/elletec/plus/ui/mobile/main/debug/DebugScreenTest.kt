package de.elletec.plus.ui.mobile.main.debug

import android.widget.TextView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job A7 (developer tools) from the program's start: outside a debug build a long press on MainActivity's toolbar opens
 * the debug screen, which shows the app's auth state; with the toggle rtlplus_android_inline_braze_content_cards on
 * it collects Braze's inline content cards into its compose view (a guest's Braze stays disabled: none).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class DebugScreenTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(StandInHost.data { data ->
                // the debug screen's inline content cards on (the shipped data lacks the toggle: off)
                @Suppress("UNCHECKED_CAST")
                val toggles = (data["rest"] as MutableMap<String, Any?>)["toggles"] as MutableList<Any?>
                toggles += mapOf("name" to "rtlplus_android_inline_braze_content_cards", "enabled" to true)
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun toolbarLongPressOpensTheDebugScreen() {
        val activity = openMain()
        assertTrue(activity.requireViewById<android.view.View>(R.id.toolbar).performLongClick())
        waitUntil { activity.shown() is DebugFragment }
        val authState = activity.shown().requireView().requireViewById<TextView>(R.id.mtvAuthStateValue)
        waitUntil { !authState.text.isNullOrEmpty() }
    }
}
