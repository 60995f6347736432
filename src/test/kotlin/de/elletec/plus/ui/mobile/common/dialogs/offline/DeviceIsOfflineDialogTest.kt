package de.elletec.plus.ui.mobile.common.dialogs.offline

import android.content.Intent
import android.view.View
import de.elletec.plus.R
import de.elletec.plus.RtlPlusLauncherActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.clickableAncestor
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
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
 * counts itself offline): MainActivity shows its offline banner, and the play button of a movie's details opens
 * DeviceIsOfflineDialogFragment (GetPlayNavigationTargetMobileUseCase's offline branch: no download of the movie).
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
    fun offlineTheBannerShowsAndPlayOpensTheOfflineDialog() {
        // as openMain(), without StandInHost.networkValidated()
        Robolectric.buildActivity(RtlPlusLauncherActivity::class.java).setup()
        var main: Intent? = null
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { main = it } != null }
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val banner = activity.requireViewById<View>(R.id.clNetworkDisconnected)
        waitUntil { banner.visibility == View.VISIBLE }

        // the Watch page's movie m2, then its play button
        var teaser: View? = null
        waitUntil {
            activity.window.decorView.layOut()
            teaser = activity.window.decorView.findText("Nachtfahrt")?.clickableAncestor()
            teaser != null
        }
        teaser!!.performClick()
        val navController = activity.navController()
        waitUntil { navController.currentDestination?.id == R.id.movieDetailsFragment }
        val play = activity.shown().requireView().requireViewById<View>(de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R.id.btnPlay)
        waitUntil { play.isEnabled && play.hasOnClickListeners() }
        play.performClick()
        waitUntil { navController.currentDestination?.id == R.id.deviceIsOfflineDialogFragment }
        waitUntil { findDialog(activity)?.view != null }
        activity.finish()
    }

    private fun findDialog(activity: MainActivity): DeviceIsOfflineDialogFragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<DeviceIsOfflineDialogFragment>().firstOrNull()
}
