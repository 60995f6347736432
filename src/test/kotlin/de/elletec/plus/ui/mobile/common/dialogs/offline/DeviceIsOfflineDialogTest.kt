package de.elletec.plus.ui.mobile.common.dialogs.offline

import android.content.Intent
import android.view.View
import de.elletec.plus.R
import de.elletec.plus.RtlPlusLauncherActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job A4 from the program's start against the stand-in backend, on a device whose network is not validated (the app
 * counts itself offline): MainActivity shows its offline banner. (DeviceIsOfflineDialogFragment is in the main graph;
 * offline, the Watch page loads no teaser to reach a play button from.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class DeviceIsOfflineDialogTest {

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
    fun offlineTheMainScreenShowsTheOfflineBanner() {
        // as openMain(), without StandInHost.networkValidated()
        Robolectric.buildActivity(RtlPlusLauncherActivity::class.java).setup()
        var main: Intent? = null
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { main = it } != null }
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val banner = activity.requireViewById<View>(R.id.clNetworkDisconnected)
        waitUntil { banner.visibility == View.VISIBLE }

        activity.finish()
    }
}
