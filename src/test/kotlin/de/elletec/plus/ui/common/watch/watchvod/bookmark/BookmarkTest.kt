package de.elletec.plus.ui.common.watch.watchvod.bookmark

import com.google.android.material.button.MaterialButton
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
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R as MovieR

/**
 * Job B5 from the program's start: a movie's bookmark button shows the "save" state (GetFavoriteIds gives a guest
 * none), and a guest who taps it is sent to the log-in upsell (BookmarkViewModel: the watch bookmark permission is
 * not granted) with the save-video headline, not to the add-favourite call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class BookmarkTest {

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
    fun aGuestsBookmarkTapAsksToLogIn() {
        val activity = openMain()
        activity.openMovieDetails("Nachtfahrt")
        val navController = activity.navController()

        val follow = activity.shown().requireView().requireViewById<MaterialButton>(MovieR.id.btnFollow)
        waitUntil { follow.text.isNotEmpty() }
        assertEquals(activity.getString(MovieR.string.save_favorite), follow.text.toString())

        follow.performClick()
        waitUntil { navController.currentDestination?.id == R.id.upsellDialogFragment }
        // the upsell that asks to log in to save favourites
        val headline = activity.getString(de.elletec.plus.ui.common.R.string.upsell_popup_title_save_video)
        waitUntil {
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<UpsellDialogFragment>().firstOrNull()?.view?.apply { layOut() }?.findText(headline) != null
        }
        activity.finish()
    }
}
