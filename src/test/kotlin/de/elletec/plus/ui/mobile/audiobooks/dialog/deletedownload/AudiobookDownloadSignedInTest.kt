package de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.start.StandInBrowser
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.openMain
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.audiobooks.R as AudiobooksR
import de.elletec.plus.ui.mobile.audiobooks.details.AudiobookDetailsFragment
import de.elletec.plus.ui.mobile.login.LoginFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job H6 signed in, from the program's start against the stand-in backend with audiobook downloads on: after the
 * sign-in (the stand-in's OpenID provider) the audiobook's details page loads and shows the download button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class AudiobookDownloadSignedInTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(StandInHost.data { data ->
                @Suppress("UNCHECKED_CAST")
                val toggles = (data["rest"] as MutableMap<String, Any?>)["toggles"] as MutableList<Any?>
                toggles += mapOf("name" to "android_audiobooks_downloads_enabled", "enabled" to true)
                toggles += mapOf("name" to "android_audiobooks_prh_download_enabled", "enabled" to true)
                // the account's token names the selected profile in its uid claim (GetAudiobooksProfilePermissionsUseCase
                // builds permissions only for the profile the token names; without it the page's state never forms)
                @Suppress("UNCHECKED_CAST")
                val claims = ((data["rest"] as MutableMap<String, Any?>)["auth"] as MutableMap<String, Any?>)["claims"] as MutableMap<String, Any?>
                claims["uid"] = "profile-1"
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun signedInWithDownloadsOnTheDetailsLoadWithTheDownloadButton() {
        StandInHost.composeResumed()
        StandInBrowser.install()
        val activity = openMain()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        activity.navigationHandler.onNavigate(NavigationTarget.Mobile.Login)
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is LoginFragment }
        val login = navHost.childFragmentManager.primaryNavigationFragment as LoginFragment
        login.binding.loginButton.performClick()
        StandInBrowser.completeSignIn()
        waitUntil { login.binding.loginButton.isEnabled && login.binding.loadingIndicator.visibility != View.VISIBLE }
        activity.onBackPressedDispatcher.onBackPressed()
        activity.navigationHandler.onNavigate(NavigationTarget.Mobile.AudiobookDetails("rrn:audiobooks:prh:title:a1"))
        var details: AudiobookDetailsFragment? = null
        waitUntil { (navHost.childFragmentManager.primaryNavigationFragment as? AudiobookDetailsFragment)?.takeIf { it.view != null }?.also { details = it } != null }
        val title = details!!.requireView().requireViewById<TextView>(AudiobooksR.id.tvTitle)
        waitUntil { title.text.isNotEmpty() }
        assertEquals("Das stille Haus", title.text.toString())
        // a signed-in account without audiobook access sees the download button (its tap offers the upsell)
        waitUntil { details!!.requireView().requireViewById<View>(AudiobooksR.id.btnDownload).visibility == View.VISIBLE }
        activity.finish()
    }
}
