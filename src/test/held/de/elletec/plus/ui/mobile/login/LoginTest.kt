package de.elletec.plus.ui.mobile.login

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import de.elletec.plus.RtlPlusLauncherActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.start.StandInBrowser
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.core.profilemenu.ProfileMenuFragment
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
 * Job M1 from the program's start against the stand-in backend: the log-in screen (LoginFragment, opened by
 * NavigationTarget.Mobile.Login as the music page's log-in prompt sends it) starts the OpenID sign-in through AppAuth
 * (LoginHandler; the result comes back through AppAuthLocalBroadcastReceiver), the app exchanges the provider's code
 * at the stand-in's token endpoint, and the profile menu then shows the signed-in entries.
 *
 * HELD (session 12): the LoginFragment opens, AppAuth's management activity starts the browser on the stand-in's
 * /auth/authorize, the redirect carries a code, the result reaches AppAuthLocalBroadcastReceiver and the app sends the
 * token request ("request: AUTH login"); the sign-in then ends (not pending) but the profile menu never shows the
 * signed-in entries (tvProfiles stays gone: ProfileMenuUiState.LoggedIn needs a selected profile). Next: log
 * LoginHandler's result (Timber.plant + ShadowLog.stream) - the ID-token checks AppAuth makes (aud, nonce: the stand-in
 * now sends both), the stored auth state, then setDefaultProfileAsSelected (a "Query failed" line follows the token call).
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
    fun theLogInScreenSignsInThroughTheOpenIdProvider() {
        StandInHost.networkValidated()
        StandInBrowser.install()
        Robolectric.buildActivity(RtlPlusLauncherActivity::class.java).setup()
        var main: Intent? = null
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { main = it } != null }
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(de.elletec.plus.R.id.nav_host_fragment) as NavHostFragment

        activity.navigationHandler.onNavigate(NavigationTarget.Mobile.Login)
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is LoginFragment }
        val login = navHost.childFragmentManager.primaryNavigationFragment as LoginFragment
        login.binding.loginButton.performClick()
        val redirect = StandInBrowser.completeSignIn()
        assertTrue(redirect, redirect.startsWith("de.elletec.plus://oauth?code="))

        waitUntil { login.binding.loginButton.isEnabled && login.binding.loadingIndicator.visibility != View.VISIBLE }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.requireViewById<androidx.appcompat.widget.Toolbar>(de.elletec.plus.R.id.toolbar).menu.findItem(de.elletec.plus.R.id.menuItemUserAvatar)?.isVisible == true }
        shadowOf(activity).clickMenuItem(de.elletec.plus.R.id.menuItemUserAvatar)
        waitUntil { navHost.childFragmentManager.fragments.any { it is ProfileMenuFragment && it.view != null } }
        val menu = navHost.childFragmentManager.fragments.first { it is ProfileMenuFragment } as ProfileMenuFragment
        waitUntil { menu.binding.tvProfiles.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, menu.binding.tvLogout.visibility)
        assertEquals(View.GONE, menu.binding.btnLogin.visibility)
    }
}
