package de.elletec.plus.functionality.tracking.consent.data

import androidx.navigation.fragment.NavHostFragment
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.tracking.consent.entities.PrivacyCenterDisplayState
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.openMain
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.core.profilemenu.ProfileMenuFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job N1 from the program's start: the profile menu's privacy centre entry starts ConsentManagementActivity for the
 * privacy centre; the activity opens the consent SDK's privacy manager (stand-in) and finishes when the SDK's UI is
 * done, leaving the privacy centre's display state closed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class PrivacyCenterTest {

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
    fun thePrivacyCentreEntryShowsTheConsentSdksPrivacyManager() {
        val activity = openMain()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The avatar item becomes visible only once the toolbar menu is populated; clicking it
        // earlier would have no effect.
        waitUntil { activity.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.menuItemUserAvatar)?.isVisible == true }
        shadowOf(activity).clickMenuItem(R.id.menuItemUserAvatar)
        // Waits for the fragment's view as well, since the next steps read its binding.
        waitUntil { navHost.childFragmentManager.fragments.any { it is ProfileMenuFragment && it.view != null } }
        val menu = navHost.childFragmentManager.fragments.first { it is ProfileMenuFragment } as ProfileMenuFragment
        // The entry starts out disabled, and a click on a disabled view does nothing.
        waitUntil { menu.binding.tvPrivacyCenter.isEnabled }

        menu.binding.tvPrivacyCenter.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        // The start may be recorded on the application's shadow or on the activity's, so both are
        // polled. Each poll takes the next intent off its queue, and the last intent found is kept
        // in started for the controller.
        waitUntil { (app.nextStartedActivity ?: shadowOf(activity).nextStartedActivity)?.also { started = it }?.component?.className == ConsentManagementActivity::class.java.name }

        // setup drives the activity from creation through to resumed, with the captured intent.
        val controller = Robolectric.buildActivity(ConsentManagementActivity::class.java, started).setup()
        val consent = controller.get()
        waitUntil { consent.isFinishing }
        // While the activity is finishing but not yet destroyed, the privacy centre still counts
        // as shown.
        assertEquals(PrivacyCenterDisplayState.SHOWN, consent.consentDisplayState.privacyCenter.value)
        controller.pause().stop().destroy()
        // The state turns closed only once the lifecycle has run through to destroy.
        assertEquals(PrivacyCenterDisplayState.CLOSED, consent.consentDisplayState.privacyCenter.value)
    }
}
