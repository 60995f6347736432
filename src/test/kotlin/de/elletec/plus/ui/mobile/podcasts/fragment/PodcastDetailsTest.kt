/*
 * Both tests drive the app from openMain to the details page of the podcast "Hörbar Wissen". They
 * wait until tlDiscover has five tabs, select the third one, and tap the clickable ancestor of the
 * podcast's title, which leads to podcastDetailsFragment. The first test then waits for the loaded
 * episode list and taps episode #1, which should land on its episode page with its description.
 * The second test waits until the header's play button is enabled and taps it, which should put
 * episode #1 in the activity's mini player. Each step waits for a navigation id or for visible
 * texts before it acts.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.audioServiceConnects
import de.elletec.plus.start.clickableAncestor
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.podcastepisodedetails.PodcastEpisodeDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job G3 from the program's start against the stand-in backend: on the Podcasts sub-tab a tap on a podcast of the
 * editorial row opens PodcastDetailsFragment (its nav destination, built from RtlApplication's Hilt graph), which loads
 * the podcast and shows its title and episodes; the header's play button starts its first free episode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class PodcastDetailsTest {

    /**
     * One backend is shared by both tests: it is started before the first test and stopped after
     * the last, so its state carries over between them.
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
    fun aPodcastTeaserOpensThePodcastDetails() {
        val activity = openMain()
        val root = activity.window.decorView

        // A lambda rather than a stored view, so each call looks up tlDiscover again in the
        // current view tree.
        val tabs = { activity.requireViewById<TabLayout>(R.id.tlDiscover) }
        // The wait for all five tabs has to come first; getTabAt(2) would return null earlier, and
        // the !! would throw.
        waitUntil { tabs().tabCount == 5 }
        tabs().getTabAt(2)!!.select()
        var teaser: View? = null
        // teaser is assigned inside the block, so the view found by the passing run is still
        // available after waitUntil returns.
        waitUntil {
            root.layOut()
            // The tap goes to the view returned by clickableAncestor, not to the text view that
            // findText matched.
            teaser = root.findText("Hörbar Wissen")?.clickableAncestor()
            teaser != null
        }
        teaser!!.performClick()

        // Navigation happens after the click, so the destination id is polled before shown() is
        // read; an earlier read could return the previous fragment.
        waitUntil { activity.navController().currentDestination?.id == R.id.podcastDetailsFragment }
        val details = activity.shown()
        assertTrue("$details", details is PodcastDetailsFragment)
        var texts = emptyList<String>()
        // The podcast is loaded from the backend after the fragment appears, so the wait is for an
        // episode title; the podcast's own title is checked only after that.
        waitUntil {
            details.requireView().layOut()
            texts = details.requireView().visibleTexts()
            "Hörbar Wissen #1" in texts
        }
        assertTrue("$texts", "Hörbar Wissen" in texts)

        // a tap on the episode's title: the item's view that takes it opens the episode (G4)
        details.requireView().findText("Hörbar Wissen #1")!!.clickableAncestor()!!.performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.podcastEpisodeDetailsFragment }
        val episode = activity.shown()
        assertTrue("$episode", episode is PodcastEpisodeDetailsFragment)
        // The first argument passes a supplier of the most recently read texts, and the block
        // updates those texts on each run.
        waitUntil({ texts }) {
            episode.requireView().layOut()
            texts = episode.requireView().visibleTexts()
            "Folge 1 von Hörbar Wissen." in texts && "Hörbar Wissen #1" in texts
        }
    }

    @Test
    fun theHeadersPlayTapStartsTheFirstFreeEpisodeInTheMiniPlayer() {
        val activity = openMain()
        val root = activity.window.decorView
        val tabs = { activity.requireViewById<TabLayout>(R.id.tlDiscover) }
        waitUntil { tabs().tabCount == 5 }
        tabs().getTabAt(2)!!.select()
        var teaser: View? = null
        waitUntil {
            root.layOut()
            teaser = root.findText("Hörbar Wissen")?.clickableAncestor()
            teaser != null
        }
        teaser!!.performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.podcastDetailsFragment }
        val details = activity.shown()
        // The button is looked up again on each call. The wait requires it to be enabled and
        // episode #1 to be listed, so the click is not sent before the podcast has loaded.
        val play = { details.requireView().findViewById<View>(R.id.btnPlayPodcast) }
        waitUntil {
            details.requireView().layOut()
            play()?.isEnabled == true && details.requireView().findText("Hörbar Wissen #1") != null
        }

        play()!!.performClick()
        // The audio service connection is made after the play tap and before the mini player is
        // awaited.
        audioServiceConnects()
        // the only free episode, #1, plays in the mini player
        val mini = activity.requireViewById<ViewGroup>(R.id.viewMiniAudioPlayer)
        // The mini player belongs to the activity, not to the details view, so it is looked up on
        // the activity.
        waitUntil({ mini.visibleTexts() }, what = "the mini player with the episode") { mini.isShown && mini.findText("Hörbar Wissen #1") != null }
    }
}
