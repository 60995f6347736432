package de.elletec.plus.ui.mobile.core.profilemenu

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import de.elletec.plus.RtlPlusLauncherActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.common.webview.WebViewFragment
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        StandInHost.networkValidated()
        Robolectric.buildActivity(RtlPlusLauncherActivity::class.java).setup()
        var main: Intent? = null
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { main = it } != null }
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(de.elletec.plus.R.id.nav_host_fragment) as NavHostFragment

        idleUntil { activity.requireViewById<androidx.appcompat.widget.Toolbar>(de.elletec.plus.R.id.toolbar).menu.findItem(de.elletec.plus.R.id.menuItemUserAvatar)?.isVisible == true }
        shadowOf(activity).clickMenuItem(de.elletec.plus.R.id.menuItemUserAvatar)
        idleUntil { navHost.childFragmentManager.fragments.any { it is ProfileMenuFragment && it.view != null } }
        val menu = navHost.childFragmentManager.fragments.first { it is ProfileMenuFragment } as ProfileMenuFragment
        val binding = menu.binding
        idleUntil { binding.btnLogin.isEnabled }
        assertEquals(View.VISIBLE, binding.btnLogin.visibility)
        assertEquals(View.GONE, binding.tvProfiles.visibility)
        assertEquals(View.GONE, binding.tvLogout.visibility)
        assertEquals(View.VISIBLE, binding.tvImprint.visibility)

        binding.tvImprint.performClick()
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is WebViewFragment }
        val page = navHost.childFragmentManager.primaryNavigationFragment as WebViewFragment
        val webView = page.requireView().findViewById<WebView>(de.elletec.plus.ui.common.R.id.webView)
        idleUntil { shadowOf(webView).lastLoadData != null }
        assertTrue(shadowOf(webView).lastLoadData.data, shadowOf(webView).lastLoadData.data.contains("Stand-in text for imprint."))
    }

    /** Lets the app work (main looper, background threads) until the condition holds; fails after [waitMs]. */
    private fun idleUntil(waitMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + waitMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (runCatching(condition).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in $waitMs ms")
            Thread.sleep(50)
        }
    }
}
