package de.elletec.plus.ui.mobile.core.profile

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInBrowser
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.openMain
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.core.profile.add.AddProfileFragment
import de.elletec.plus.ui.mobile.core.profilemenu.ProfileMenuFragment
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs M4 and M5 from the program's start against the stand-in backend, signed in (M1): the profile menu's profiles
 * entry opens ProfilesFragment with the account's profiles (GetProfiles); tapping another profile selects it (M4:
 * it is listed first and marked selected when the list opens again); the add item opens AddProfileFragment, which
 * refuses an empty name (done stays disabled) and adds a named profile (AddUserProfile) that the list then shows (M5).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class ProfilesTest {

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

    private lateinit var activity: MainActivity
    private lateinit var navHost: NavHostFragment

    @Test
    fun aProfileIsSelectedAndOneAddedButNotWithoutAName() {
        StandInBrowser.install()
        activity = openMain()
        navHost = activity.supportFragmentManager.findFragmentById(de.elletec.plus.R.id.nav_host_fragment) as NavHostFragment
        openMenu().binding.btnLogin.performClick()
        StandInBrowser.completeSignIn()
        waitUntil { navHost.childFragmentManager.fragments.none { it is ProfileMenuFragment } }

        // M4: Alex (the default profile) is selected; tapping Kim selects Kim and goes back
        var list = openProfiles()
        assertTrue(list.profile("Alex")!!.isSelected)
        list.profile("Kim")!!.performClick()
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment !is ProfilesFragment }
        list = openProfiles()
        waitUntil { list.profile("Kim")?.isSelected == true }
        assertFalse(list.profile("Alex")!!.isSelected)

        // M5: the add item; an empty name is refused, a name is taken and the new profile listed
        list.items().last().performClick()
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is AddProfileFragment }
        val add = navHost.childFragmentManager.primaryNavigationFragment as AddProfileFragment
        waitUntil { !add.binding.btnDone.isEnabled }
        add.binding.btnDone.performClick()
        assertFalse(add.binding.btnDone.isEnabled)
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is AddProfileFragment)
        // the screen may be shown anew while it settles: type into the one that is shown
        fun shownAdd() = navHost.childFragmentManager.primaryNavigationFragment as AddProfileFragment
        waitUntil {
            shownAdd().binding.etFirstName.run { if (text.toString() != "Sam") setText("Sam") }
            shownAdd().binding.btnDone.isEnabled
        }
        shownAdd().binding.btnDone.performClick()
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is ProfilesFragment }
        list = navHost.childFragmentManager.primaryNavigationFragment as ProfilesFragment
        waitUntil { list.profile("Sam") != null }
        assertEquals(4, list.items().size)
    }

    private fun openMenu(): ProfileMenuFragment {
        waitUntil { activity.requireViewById<androidx.appcompat.widget.Toolbar>(de.elletec.plus.R.id.toolbar).menu.findItem(de.elletec.plus.R.id.menuItemUserAvatar)?.isVisible == true }
        shadowOf(activity).clickMenuItem(de.elletec.plus.R.id.menuItemUserAvatar)
        waitUntil { navHost.childFragmentManager.fragments.any { it is ProfileMenuFragment && it.view != null } }
        return navHost.childFragmentManager.fragments.first { it is ProfileMenuFragment } as ProfileMenuFragment
    }

    private fun openProfiles(): ProfilesFragment {
        val menu = openMenu()
        waitUntil { menu.binding.tvProfiles.visibility == View.VISIBLE && menu.binding.tvProfiles.isEnabled }
        menu.binding.tvProfiles.performClick()
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is ProfilesFragment }
        val list = navHost.childFragmentManager.primaryNavigationFragment as ProfilesFragment
        waitUntil { list.profile("Alex") != null && list.profile("Kim") != null }
        return list
    }

    private fun ProfilesFragment.items(): List<View> {
        val rv = binding.rvProfiles
        rv.layOut(4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun ProfilesFragment.profile(name: String): View? =
        items().firstOrNull { item -> item.findText(name) != null }
}
