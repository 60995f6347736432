/*
 * Walks from the main activity through the profile menu to the reset confirmation and proves that
 * confirming clears the app's data. The confirmation is a Compose dialog, so the test finds its
 * button through the semantics tree. composeRoot locates the dialog's Compose root view,
 * clickableWith picks the clickable node labelled with the reset text, and the button's OnClick
 * action is invoked directly. Robolectric's ActivityManager shadow records the clear call.
 */
package de.elletec.plus.ui.mobile.core.profilemenu

import android.app.ActivityManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.navigation.fragment.NavHostFragment
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.openMain
import de.elletec.plus.start.texts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Job M3 (reset app) from the program's start: the profile menu's reset entry asks first (ConfirmResetAppDialog); its
 * reset button clears the app's data (ResetAppUseCase: ActivityManager.clearApplicationUserData).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class ResetAppTest {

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
    fun theResetEntryAsksThenClearsTheAppsData() {
        StandInHost.composeResumed()
        val activity = openMain()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitUntil { activity.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.menuItemUserAvatar)?.isVisible == true }
        shadowOf(activity).clickMenuItem(R.id.menuItemUserAvatar)
        waitUntil { navHost.childFragmentManager.fragments.any { it is ProfileMenuFragment && it.view != null } }
        val menu = navHost.childFragmentManager.fragments.first { it is ProfileMenuFragment } as ProfileMenuFragment
        // Right after the menu opens, the latest dialog is the menu's bottom sheet; it is kept so
        // the confirmation dialog can be told apart from it.
        val sheet = ShadowDialog.getLatestDialog()
        val activityManager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java))

        menu.binding.tvResetApp.performClick()
        val reset = activity.getString(R.string.profile_menu_reset_app_button)
        var button: SemanticsNode? = null
        waitUntil {
            val dialog = ShadowDialog.getLatestDialog()
            // Stays null until a dialog other than the sheet is showing and its Compose tree holds
            // a clickable node with the reset label; the wait repeats until then.
            button = dialog.takeIf { it !== sheet && it.isShowing }?.window?.decorView?.composeRoot()
                ?.semanticsOwner?.unmergedRootSemanticsNode?.clickableWith(reset)
            button != null
        }
        // Checked before the click, so the later wait proves that the click caused the clear.
        assertFalse(activityManager.isApplicationUserDataCleared)
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { activityManager.isApplicationUserDataCleared }
        activity.finish()
    }

    /**
     * Searches depth-first: a view that is itself a Compose root is returned, otherwise the first
     * hit among its children in order; a leaf view that is not a root gives null.
     */
    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    /** The innermost node with a click action whose texts hold [text]. */
    private fun SemanticsNode.clickableWith(text: String): SemanticsNode? =
        children.firstNotNullOfOrNull { it.clickableWith(text) }
            ?: takeIf { SemanticsActions.OnClick in config && texts().any { text in it } }
}
