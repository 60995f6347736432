package de.elletec.plus.functionality.watch.common.usecase

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.openMovieDetails
import de.elletec.plus.start.shown
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R as MovieR

/**
 * Job E3's offline branch from the program's start: the movie page is open when the device loses its network; the
 * play button then looks for a playable download of the movie (GetPlayNavigationTargetMobileUseCase, offline mode)
 * and, with none stored, opens the offline dialog without its open-downloads button (no other download either).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class WatchOfflineTest {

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
    fun offlineWithoutADownloadPlayOpensTheOfflineDialog() {
        val activity = openMain()
        activity.openMovieDetails("Nachtfahrt")
        val navController = activity.navController()
        val view = activity.shown().requireView()
        waitUntil { view.requireViewById<TextView>(MovieR.id.tvTitle).text.isNotEmpty() }

        // the network goes away, as on a device: the callbacks the app registered hear of it
        val cm = activity.getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetwork!!
        shadowOf(cm).networkCallbacks.toList().forEach { it.onLost(network) }
        Thread.sleep(1_000) // the app takes a connectivity change after 500 ms without another
        waitUntil { activity.requireViewById<View>(R.id.clNetworkDisconnected).visibility == View.VISIBLE }

        view.requireViewById<View>(MovieR.id.btnPlay).performClick()
        waitUntil { navController.currentDestination?.id == R.id.deviceIsOfflineDialogFragment }
        assertEquals(false, navController.currentBackStackEntry!!.arguments!!.getBoolean("showOpenDownloadsButton", true))
        activity.finish()
    }
}
