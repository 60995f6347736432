package de.elletec.plus.ui.mobile.core.profile.selection

import android.view.View
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInBrowser
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.core.profile.ProfilesFragment
import de.elletec.plus.ui.mobile.core.profilemenu.ProfileMenuFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job M4 from the program's start against the stand-in backend: the account has several profiles, so after the
 * profile menu's sign-in (M1) MainViewModel opens SelectProfileFragment (the login handler's MULTIPLE_PROFILES
 * result); StandInBrowser.completeSignIn taps Kim there, the selection closes and Kim is the current profile - the
 * profile menu's profiles list marks Kim selected, not the default profile Alex.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class SelectProfileTest {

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
    fun aMultiProfileSignInAsksForAProfileAndThePickedOneIsCurrent() {
        StandInBrowser.install()
        val activity = openMain()
        val fragments = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        // Waits for the avatar item to become visible and clicks it, then returns the menu
        // fragment once its view exists, because the caller reads its binding.
        fun openMenu(): ProfileMenuFragment {
            waitUntil { activity.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.menuItemUserAvatar)?.isVisible == true }
            shadowOf(activity).clickMenuItem(R.id.menuItemUserAvatar)
            waitUntil { fragments.fragments.any { it is ProfileMenuFragment && it.view != null } }
            return fragments.fragments.first { it is ProfileMenuFragment } as ProfileMenuFragment
        }
        openMenu().binding.btnLogin.performClick()
        StandInBrowser.completeSignIn(profile = "Kim")

        val menu = openMenu()
        // The profiles entry is hidden for a guest, so waiting for it to be visible and enabled
        // confirms that the sign-in took effect.
        waitUntil { menu.binding.tvProfiles.visibility == View.VISIBLE && menu.binding.tvProfiles.isEnabled }
        menu.binding.tvProfiles.performClick()
        waitUntil { activity.shown() is ProfilesFragment }
        val list = (activity.shown() as ProfilesFragment).binding.rvProfiles
        fun profile(name: String): View? {
            // Lays the list out again on every call, so rows that arrived since the last call
            // exist as children; returns null when no row shows the name.
            list.layOut(4000)
            return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findText(name) != null }
        }
        waitUntil { profile("Kim")?.isSelected == true && profile("Alex")?.isSelected == false }
        activity.finish()
    }
}
