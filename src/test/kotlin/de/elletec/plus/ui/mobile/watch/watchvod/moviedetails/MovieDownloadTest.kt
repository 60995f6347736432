package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails

import android.view.View
import android.widget.TextView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.findText
import de.elletec.plus.start.openMain
import de.elletec.plus.start.openMovieDetails
import de.elletec.plus.start.shown
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.common.dialogs.upsell.UpsellDialogFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R as MovieR

/**
 * Job E1 from the program's start, as far as a guest gets: the movie page's download button checks the download
 * permission first (MovieDetailsViewModel.startDownload); a guest lacks it and is shown the unlock upsell, so no
 * download starts (StartVideoDownloadUseCase needs a signed-in profile).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MovieDownloadTest {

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
    fun aGuestsDownloadTapShowsTheUnlockUpsell() {
        val activity = openMain()
        activity.openMovieDetails("Nachtfahrt")
        val navController = activity.navController()
        val view = activity.shown().requireView()
        val download = view.requireViewById<View>(MovieR.id.btnDownload)
        // Both conditions are needed, because performClick on a view without a listener returns
        // false and nothing navigates, so the later waits would time out.
        waitUntil { view.requireViewById<TextView>(MovieR.id.tvTitle).text.isNotEmpty() && download.hasOnClickListeners() }

        download.performClick()
        // The destination check comes first; the dialog fragment and its view may only exist some
        // main-loop steps after the navigation.
        waitUntil { navController.currentDestination?.id == R.id.upsellDialogFragment }
        val headline = activity.getString(de.elletec.plus.ui.common.R.string.upsell_popup_title_unlock_video)
        // The dialog is looked up among the nav host's child fragments, and its view is laid out
        // on each pass before the headline is searched for.
        waitUntil {
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<UpsellDialogFragment>().firstOrNull()?.view?.apply { layOut() }?.findText(headline) != null
        }
        activity.finish()
    }
}
