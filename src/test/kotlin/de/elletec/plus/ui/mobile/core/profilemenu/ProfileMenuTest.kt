/*
 * Opens the main activity as a guest, opens the profile menu from the toolbar's avatar item and
 * checks which entries a guest gets, then follows the imprint entry to the web page. The menu and
 * the web page are both found as fragments of the nav host's child fragment manager. The page's
 * content is read from Robolectric's WebView shadow, which records the last loadDataWithBaseURL
 * call.
 */
package de.elletec.plus.ui.mobile.core.profilemenu

import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.openMain
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.common.webview.WebViewFragment
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job M7 from the program's start against the stand-in backend: MainActivity's avatar item opens the profile menu
 * (a bottom sheet on a phone); a guest sees the log-in button and no profile entries; the imprint entry opens
 * WebViewFragment with the legal text the backend answers (GetLegalText).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class ProfileMenuTest {

    companion object {
        /**
         * Set once for the whole class in startBackend and handed to StandInHost.stop after the
         * last test.
         */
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
    fun theAvatarOpensTheProfileMenuWhoseImprintShowsTheLegalText() {
        val activity = openMain()
        val navHost = activity.supportFragmentManager.findFragmentById(de.elletec.plus.R.id.nav_host_fragment) as NavHostFragment

        waitUntil { activity.requireViewById<androidx.appcompat.widget.Toolbar>(de.elletec.plus.R.id.toolbar).menu.findItem(de.elletec.plus.R.id.menuItemUserAvatar)?.isVisible == true }
        shadowOf(activity).clickMenuItem(de.elletec.plus.R.id.menuItemUserAvatar)
        waitUntil { navHost.childFragmentManager.fragments.any { it is ProfileMenuFragment && it.view != null } }
        val menu = navHost.childFragmentManager.fragments.first { it is ProfileMenuFragment } as ProfileMenuFragment
        val binding = menu.binding
        // Waiting for the log-in button to be enabled lets the menu settle into its guest state
        // before the visibilities are checked.
        waitUntil { binding.btnLogin.isEnabled }
        assertEquals(View.VISIBLE, binding.btnLogin.visibility)
        assertEquals(View.GONE, binding.tvProfiles.visibility)
        assertEquals(View.GONE, binding.tvLogout.visibility)
        assertEquals(View.VISIBLE, binding.tvImprint.visibility)

        binding.tvImprint.performClick()
        // The imprint page becomes the nav host's primary navigation fragment, which is how the
        // test tells that navigation happened.
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is WebViewFragment }
        val page = navHost.childFragmentManager.primaryNavigationFragment as WebViewFragment
        val webView = page.requireView().findViewById<WebView>(de.elletec.plus.ui.common.R.id.webView)
        waitUntil { shadowOf(webView).lastLoadDataWithBaseURL != null }
        // The loaded HTML is also the failure message, so a mismatch shows what the page actually
        // received.
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data, shadowOf(webView).lastLoadDataWithBaseURL.data.contains("Stand-in text for imprint."))
    }
}
