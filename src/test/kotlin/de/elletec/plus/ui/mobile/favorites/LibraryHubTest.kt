/*
 * Starts the main activity as a guest, switches the bottom navigation to the Library tab and
 * checks the hub's signed-out screen. The hub fragment is found as the nav host's primary
 * navigation fragment. Its full-screen error view and content view are read from its own layout.
 */
package de.elletec.plus.ui.mobile.favorites

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.openMain
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.favorites.fragment.FavoritesFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job L1 from the program's start against the stand-in backend: the Library bottom tab opens the library hub
 * (FavoritesFragment with its nine row fragments); a guest has no favourites and no downloads, so the hub asks to log in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class LibraryHubTest {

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
    fun libraryTabAsksAGuestToLogIn() {
        val activity = openMain()
        val navHost = activity.supportFragmentManager.findFragmentById(de.elletec.plus.R.id.nav_host_fragment) as NavHostFragment

        // Setting the selected item navigates to the tab's graph in the same way a tap on the tab
        // would.
        activity.requireViewById<BottomNavigationView>(de.elletec.plus.R.id.bottom_nav).selectedItemId = de.elletec.plus.R.id.navFavoritesGraph
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is FavoritesFragment }
        val hub = navHost.childFragmentManager.primaryNavigationFragment as FavoritesFragment
        // All nine row fragments are added as children, even though a guest sees none of them.
        assertEquals(9, hub.childFragmentManager.fragments.size)

        val errorView = hub.requireView().findViewById<View>(R.id.errorFullscreenView)!!
        // The error view may not be visible straight away, so its texts are read only after it is.
        waitUntil { errorView.visibility == View.VISIBLE }
        val texts = errorView.visibleTexts()
        // The collected texts serve as the failure message, showing what the error view held
        // instead.
        assertTrue(texts.toString(), activity.getString(R.string.favorites_not_signed_in_message) in texts)
        assertTrue(texts.toString(), activity.getString(R.string.login) in texts)
        // The row content stays hidden while the log-in prompt shows.
        assertEquals(View.GONE, hub.requireView().findViewById<View>(R.id.svContent)!!.visibility)
    }
}
