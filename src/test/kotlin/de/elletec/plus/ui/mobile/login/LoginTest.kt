package de.elletec.plus.ui.mobile.login

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.signInFromLoginScreen
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.common.webview.WebViewActivity
import de.elletec.plus.ui.mobile.core.profilemenu.ProfileMenuFragment
import de.elletec.plus.ui.mobile.discover.DiscoverFragment
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs M1, M6 and M3 from the program's start against the stand-in backend: the log-in screen (LoginFragment, opened
 * by NavigationTarget.Mobile.Login) starts the OpenID sign-in through AppAuth (LoginHandler; the result comes back
 * through AppAuthLocalBroadcastReceiver), the app exchanges the provider's code at the stand-in's token endpoint and
 * fetches the account's profiles (the picked one is selected) and goes back to the main screen (its TO_MAIN follow-up,
 * the graph's backToMain); the profile menu then shows the signed-in entries.
 * Its account-deletion entry opens the deletion page in WebViewActivity (M6); its log-out entry ends the session,
 * and the menu shows the guest's log-in button again (M3).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class LoginTest {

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
    fun theLogInScreenSignsInThenTheMenuDeletesTheAccountOnTheWebAndLogsOut() {
        val activity = openMain()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        val redirect = activity.signInFromLoginScreen()
        assertTrue(redirect, redirect.startsWith("de.elletec.plus://oauth?code="))
        // the log-in screen's TO_MAIN follow-up (backToMain) has gone back to the main screen, the log-in screen off the
        // back stack
        assertTrue(activity.shown() is DiscoverFragment)
        assertNull(runCatching { activity.navController().getBackStackEntry(R.id.loginFragment) }.getOrNull())
        var menu = openMenu(activity, navHost)
        waitUntil { menu.binding.tvProfiles.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, menu.binding.tvLogout.visibility)
        assertEquals(View.GONE, menu.binding.btnLogin.visibility)

        // M6: the deletion page opens in the app's web view activity
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        menu.binding.tvAccountDeletion.performClick()
        val page = app.nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page?.component?.className)

        // M3: log out; the menu is the guest's again. It closes, or - when the account's youth-protection PIN (the
        // stand-in's age rating) is read before the session is gone - it stays under the youth-protection note
        menu.binding.tvLogout.performClick()
        val closed = { navHost.childFragmentManager.fragments.none { it is ProfileMenuFragment } }
        waitUntil { closed() || menu.binding.btnLogin.visibility == View.VISIBLE }
        if (closed()) menu = openMenu(activity, navHost)
        waitUntil { menu.binding.btnLogin.visibility == View.VISIBLE && menu.binding.btnLogin.isEnabled }
        assertEquals(View.GONE, menu.binding.tvProfiles.visibility)
        assertEquals(View.GONE, menu.binding.tvLogout.visibility)
        activity.finish()
    }

    private fun openMenu(activity: MainActivity, navHost: NavHostFragment): ProfileMenuFragment {
        waitUntil { activity.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.menuItemUserAvatar)?.isVisible == true }
        shadowOf(activity).clickMenuItem(R.id.menuItemUserAvatar)
        waitUntil { navHost.childFragmentManager.fragments.any { it is ProfileMenuFragment && it.view != null } }
        return navHost.childFragmentManager.fragments.first { it is ProfileMenuFragment } as ProfileMenuFragment
    }
}
