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
 * the debug screen, which shows the app's auth state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class DebugScreenTest {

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
    fun toolbarLongPressOpensTheDebugScreen() {
        val activity = openMain()
        assertTrue(activity.requireViewById<android.view.View>(R.id.toolbar).performLongClick())
        waitUntil { activity.shown() is DebugFragment }
        val authState = activity.shown().requireView().requireViewById<TextView>(R.id.mtvAuthStateValue)
        waitUntil { !authState.text.isNullOrEmpty() }
    }
}
