package de.elletec.plus.ui.mobile.common.cast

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
import de.elletec.plus.ui.common.PlayerActivity
import de.seltato.everest.CastStandIn
import de.seltato.everest.ShadowCastContext
import de.seltato.everest.ShadowRemoteMediaClient
import de.seltato.everest.ShadowSessionManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job D5 from the program's start: the Cast SDK finds no device here, so the cast stand-in (ShadowCast.kt) reports a
 * connected receiver. A play tap on a free movie then takes the cast path (SelectWatchPlayerNavigationTargetUseCase ->
 * CastWatchPlayback): the navigation handler opens CastWatchLoadingDialog, which hands the movie to the media player
 * for the receiver and closes again; no local player screen starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = RtlApplication::class,
    shadows = [ShadowCastContext::class, ShadowSessionManager::class, ShadowRemoteMediaClient::class],
)
class CastWatchLoadingDialogTest {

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

    @After
    fun noReceiver() {
        CastStandIn.disconnectDevice()
    }

    @Test
    fun aPlayTapWhileCastingGoesThroughTheCastLoadingDialogInsteadOfThePlayer() {
        CastStandIn.connectDevice()
        val activity = openMain()
        activity.openMovieDetails("Kleine Helden")
        val navController = activity.navController()
        val details = activity.shown()
        val title = details.requireView().requireViewById<TextView>(de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R.id.tvTitle)
        waitUntil { title.text.isNotEmpty() }
        val seen = mutableListOf<Int>()
        navController.addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }
        details.requireView().requireViewById<View>(de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R.id.btnPlay).performClick()

        waitUntil { R.id.castWatchLoadingDialog in seen && navController.currentDestination?.id == R.id.movieDetailsFragment }
        assertNotEquals(PlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
