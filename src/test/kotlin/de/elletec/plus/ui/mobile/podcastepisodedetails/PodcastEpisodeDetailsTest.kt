package de.elletec.plus.ui.mobile.podcastepisodedetails

import android.view.View
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.openPodcastEpisode
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job G4 from the program's start against the stand-in backend: Podcasts sub-tab -> a podcast -> a tap on its first
 * episode opens PodcastEpisodeDetailsFragment (nav destination, view model from RtlApplication's Hilt graph), which
 * loads the episode and its podcast and shows the episode's title, description and the podcast's title (G4); its
 * follow button asks a guest to log in (G5); its options item opens the episode's context menu (G6).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class PodcastEpisodeDetailsTest {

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
    fun anEpisodeOfThePodcastOpensItsDetails() {
        val (_, details) = openEpisodeDetails()
        var texts = emptyList<String>()
        waitUntil {
            details.requireView().layOut()
            texts = details.requireView().visibleTexts()
            "Folge 1 von Hörbar Wissen." in texts && "Hörbar Wissen" in texts
        }
        assertTrue("$texts", "Hörbar Wissen #1" in texts)
    }

    /** Job G5: a guest who taps the episode's follow button is asked to log in (the upsell dialog). */
    @Test
    fun aGuestsFollowTapAsksToLogIn() {
        val (activity, details) = openEpisodeDetails()
        val follow = details.requireView().requireViewById<View>(R.id.btnFollow)
        waitUntil { follow.isShown }
        follow.performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.upsellDialogFragment }
    }

    /** Job G6 (context menu): the episode page's options item opens the episode's context menu sheet. */
    @Test
    fun theOptionsItemOpensTheEpisodesContextMenu() {
        val (activity, details) = openEpisodeDetails()
        // the menu needs the loaded episode and podcast
        waitUntil {
            details.requireView().layOut()
            "Folge 1 von Hörbar Wissen." in details.requireView().visibleTexts()
        }
        shadowOf(activity).clickMenuItem(R.id.menuItemOptions)
        waitUntil { activity.navController().currentDestination?.id == R.id.podcastContextMenuFragment }
    }

    private fun openEpisodeDetails(): Pair<MainActivity, PodcastEpisodeDetailsFragment> {
        val activity = openMain()
        val details = activity.openPodcastEpisode()
        assertTrue("$details", details is PodcastEpisodeDetailsFragment)
        return activity to details as PodcastEpisodeDetailsFragment
    }
}
