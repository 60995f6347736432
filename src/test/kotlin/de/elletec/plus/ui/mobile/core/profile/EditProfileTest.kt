package de.elletec.plus.ui.mobile.core.profile

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInBrowser
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.openMain
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.core.profile.delete.DeleteProfileFragment
import de.elletec.plus.ui.mobile.core.profile.edit.EditProfileFragment
import de.elletec.plus.ui.mobile.core.profilemenu.ProfileMenuFragment
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job M5 (edit / delete) from the program's start against the stand-in backend, signed in (M1): the profile menu's
 * profiles entry, its edit button, then a profile's item opens EditProfileFragment with the profile's name; a name
 * too short is refused (done stays disabled), a new name is stored (UpdateUserProfile) and listed; the default profile
 * offers no delete, another one does: its delete screen deletes it (DeleteUserProfile) and the list no longer has it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class EditProfileTest {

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

    private fun shown() = navHost.childFragmentManager.primaryNavigationFragment

    @Test
    fun aProfileIsRenamedButNotToAShortNameAndAnotherDeleted() {
        StandInBrowser.install()
        activity = openMain()
        navHost = activity.supportFragmentManager.findFragmentById(de.elletec.plus.R.id.nav_host_fragment) as NavHostFragment
        openMenu().binding.btnLogin.performClick()
        StandInBrowser.completeSignIn()
        waitUntil { navHost.childFragmentManager.fragments.none { it is ProfileMenuFragment } }

        // the default profile (Alex) can be renamed but not deleted; a name of two letters is refused
        var edit = openEdit("Alex")
        // the form shows once the screen has loaded the profiles (a user types nothing before)
        waitUntil({ "edit form: ${edit.binding.clEditProfile.visibility}, name ${edit.binding.etFirstName.text}, done ${edit.binding.btnDone.isEnabled}" }) {
            edit.binding.clEditProfile.visibility == View.VISIBLE && edit.binding.etFirstName.text.toString() == "Alex" && edit.binding.btnDone.isEnabled
        }
        assertFalse(edit.binding.btnDeleteProfile.visibility == View.VISIBLE)
        // a two-letter name disables done (performClick would tap it anyway and store the name: a user cannot)
        edit.binding.etFirstName.setText("Al")
        waitUntil({ "done stays enabled for Al" }) { !edit.binding.btnDone.isEnabled }
        edit.binding.etFirstName.setText("Alexa")
        waitUntil({ "done stays disabled for Alexa" }) { edit.binding.btnDone.isEnabled }
        edit.binding.btnDone.performClick()
        waitUntil({ "no profile list after the rename; shown: ${shown()}" }) { shown() is ProfilesFragment }
        // the stored name, in the list as the profiles entry loads it anew
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { shown() !is ProfilesFragment }
        var list = openList()
        waitUntil({ "no Alexa in the reloaded list: ${list.items().map { it.visibleTexts() }}" }) { list.profile("Alexa") != null }

        // Kim (a kids profile) can be deleted
        edit = openEdit("Kim")
        waitUntil { edit.binding.btnDeleteProfile.visibility == View.VISIBLE }
        edit.binding.btnDeleteProfile.performClick()
        waitUntil { shown() is DeleteProfileFragment }
        val delete = shown() as DeleteProfileFragment
        waitUntil { delete.binding.tvName.text.toString() == "Kim" && delete.binding.btnDeleteProfile.isEnabled }
        delete.binding.btnDeleteProfile.performClick()
        waitUntil { shown() is ProfilesFragment }
        list = shown() as ProfilesFragment
        waitUntil { list.profile("Alexa") != null && list.profile("Kim") == null }
        assertEquals(1, list.items().count { it.findText("Alexa") != null })
    }

    private fun openMenu(): ProfileMenuFragment {
        waitUntil { activity.requireViewById<androidx.appcompat.widget.Toolbar>(de.elletec.plus.R.id.toolbar).menu.findItem(de.elletec.plus.R.id.menuItemUserAvatar)?.isVisible == true }
        shadowOf(activity).clickMenuItem(de.elletec.plus.R.id.menuItemUserAvatar)
        waitUntil { navHost.childFragmentManager.fragments.any { it is ProfileMenuFragment && it.view != null } }
        return navHost.childFragmentManager.fragments.first { it is ProfileMenuFragment } as ProfileMenuFragment
    }

    /** The profile list (from the profile menu's profiles entry, unless shown), in edit mode, then the profile's item. */
    private fun openEdit(name: String): EditProfileFragment {
        val list = openList()
        waitUntil { list.profile(name) != null }
        // in edit mode the item shows its edit mark, and a tap edits the profile instead of selecting it
        fun editMode() = list.profile(name)?.findViewById<View>(R.id.ivEdit)?.visibility == View.VISIBLE
        if (!editMode()) list.binding.btnEditProfile.performClick()
        waitUntil { editMode() }
        list.profile(name)!!.performClick()
        waitUntil { shown() is EditProfileFragment }
        return shown() as EditProfileFragment
    }

    /** The profile list, from the profile menu's profiles entry unless shown. */
    private fun openList(): ProfilesFragment {
        if (shown() !is ProfilesFragment) {
            val menu = openMenu()
            waitUntil { menu.binding.tvProfiles.visibility == View.VISIBLE && menu.binding.tvProfiles.isEnabled }
            menu.binding.tvProfiles.performClick()
            waitUntil { shown() is ProfilesFragment }
        }
        return shown() as ProfilesFragment
    }

    private fun ProfilesFragment.items(): List<View> {
        val rv = binding.rvProfiles
        rv.layOut(4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun ProfilesFragment.profile(name: String): View? =
        items().firstOrNull { item -> item.findText(name) != null }
}
