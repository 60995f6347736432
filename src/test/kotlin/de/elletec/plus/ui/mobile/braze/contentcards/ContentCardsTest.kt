package de.elletec.plus.ui.mobile.braze.contentcards

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.braze.ui.contentcards.ContentCardsFragment
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.openMain
import de.elletec.plus.start.signInFromLoginScreen
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.core.profilemenu.ProfileMenuFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job N2 from the program's start: signed in, the profile menu's notifications entry opens the notification centre
 * (ContentCardsDialogFragment), which hosts Braze's content cards list with the app's card views and inline-card
 * filter; its close button dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class ContentCardsTest {

    /**
     * One backend is started before the class's tests and stopped after them.
     */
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
    fun theNotificationsEntryOpensTheContentCards() {
        val activity = openMain()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The avatar item is looked up only after sign-in has been started.
        activity.signInFromLoginScreen()

        // A missing menu item counts as not ready yet, because null is not equal to true.
        waitUntil { activity.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.menuItemUserAvatar)?.isVisible == true }
        // Clicks the toolbar item through the activity's shadow, as a menu selection would.
        shadowOf(activity).clickMenuItem(R.id.menuItemUserAvatar)
        waitUntil { navHost.childFragmentManager.fragments.any { it is ProfileMenuFragment && it.view != null } }
        val menu = navHost.childFragmentManager.fragments.first { it is ProfileMenuFragment } as ProfileMenuFragment
        // The entry is tapped only once it is both visible and enabled.
        waitUntil { menu.binding.tvNotifications.visibility == View.VISIBLE && menu.binding.tvNotifications.isEnabled }

        menu.binding.tvNotifications.performClick()
        var dialog: ContentCardsDialogFragment? = null
        waitUntil {
            // The dialog is looked up again on each round until its view exists.
            dialog = navHost.childFragmentManager.fragments.filterIsInstance<ContentCardsDialogFragment>().firstOrNull()
            dialog?.view != null
        }
        // single throws unless the dialog holds exactly one content cards fragment.
        val cards = dialog!!.childFragmentManager.fragments.filterIsInstance<ContentCardsFragment>().single()
        waitUntil { cards.view != null }
        assertTrue(cards.getContentCardsViewBindingHandler() is RtlPlusContentCardsViewBindingHandler)
        assertTrue(cards.getContentCardUpdateHandler() is RtlPlusNoInlineContentCardsUpdateHelper)

        // The close button's id comes from the braze module's resources.
        dialog!!.requireView().findViewById<View>(de.elletec.plus.ui.mobile.braze.R.id.btnClose)!!.performClick()
        // The dialog counts as closed only once no ContentCardsDialogFragment is left in the nav
        // host.
        waitUntil { navHost.childFragmentManager.fragments.none { it is ContentCardsDialogFragment } }
        activity.finish()
    }
}
