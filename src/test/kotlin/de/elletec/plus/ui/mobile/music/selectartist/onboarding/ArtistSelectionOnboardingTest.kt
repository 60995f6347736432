package de.elletec.plus.ui.mobile.music.selectartist.onboarding

import android.view.View
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.discover.DiscoverFragment
import de.elletec.plus.ui.mobile.music.selectartist.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job F10, its first step, from the program's start: the artist selection onboarding (what the main screen's
 * navigation observer opens on the music page while the onboarding is due) shows its welcome screen in the main graph;
 * "later" leaves it for the page it came from. The selection screen behind "continue": SelectArtistTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class ArtistSelectionOnboardingTest {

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
    fun theWelcomeScreenShowsAndLaterLeavesIt() {
        val activity = openMain()
        waitUntil { activity.shown() is DiscoverFragment }
        activity.navigationHandler.onNavigate(NavigationTarget.Mobile.SelectArtistOnboarding)
        waitUntil { activity.shown() is SelectArtistOnboardingFragment }

        activity.shown().requireView().findViewById<View>(R.id.btnLater)!!.performClick()
        waitUntil { activity.shown() is DiscoverFragment }
    }
}
