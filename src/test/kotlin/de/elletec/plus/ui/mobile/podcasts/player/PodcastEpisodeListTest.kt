/*
 * The backend's data is changed so that episode p1e2 is free. The test plays episode #1 from its
 * episode page and waits for the activity's mini player. It taps the mini player to open the
 * fullscreen player and finds the resumed PodcastPlayerFragment inside the
 * AudioPlayerCoordinatorFragment. Its more button should navigate to episodeListFragment. Once
 * episodes #1 to #3 are visible there, the play button in #2's row should make the list's own mini
 * player show episode #2.
 */
package de.elletec.plus.ui.mobile.podcasts.player

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.audioServiceConnects
import de.elletec.plus.start.clickableAncestor
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.openPodcastEpisode
import de.elletec.plus.start.shown
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.audioplayer.fragment.AudioPlayerCoordinatorFragment
import de.elletec.plus.ui.mobile.podcasts.player.fragment.EpisodeListFragment
import de.elletec.plus.ui.mobile.podcasts.player.fragment.PodcastPlayerFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job G6 (the player's episode list) from the program's start against the stand-in backend: with an episode playing,
 * the fullscreen podcast player's more button opens EpisodeListFragment (its nav destination) with the podcast's
 * episodes, paged; a row's play button plays that episode (the list's mini player shows it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class PodcastEpisodeListTest {

    /**
     * One backend with the changed episode serves every test in the class; it is started once and
     * stopped after the last test.
     */
    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // the podcast's second episode is free here, so the guest may play it from the list
            backend = StandInHost.start(StandInHost.data { data ->
                @Suppress("UNCHECKED_CAST")
                val episodes = (data["main"] as Map<String, Any?>)["podcastEpisodes"] as List<MutableMap<String, Any?>>
                // first throws NoSuchElementException if no episode has this id. The entry gets
                // mediaTier FREE and loses its premium key, both in place in the backend's data.
                episodes.first { it["id"] == "rrn:podcast:audionow:episode:p1e2" }.apply {
                    put("mediaTier", "FREE")
                    remove("premium")
                }
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun theFullscreenPlayersMoreButtonListsTheEpisodesAndARowsPlayButtonPlaysIt() {
        val activity = openMain()
        // openPodcastEpisode returns the fragment of episode #1's page, whose description the wait
        // below checks.
        val details = activity.openPodcastEpisode()
        waitUntil {
            details.requireView().layOut()
            details.requireView().findText("Folge 1 von Hörbar Wissen.") != null
        }
        // The play tap comes before audioServiceConnects, the same order as in the other playback
        // tests.
        details.requireView().requireViewById<View>(R.id.btnPlayEpisode).performClick()
        audioServiceConnects()
        val mini = activity.requireViewById<ViewGroup>(R.id.viewMiniAudioPlayer)
        waitUntil({ mini.visibleTexts() }, what = "the mini player with the episode") { mini.isShown && mini.findText("Hörbar Wissen #1") != null }

        // the mini player's tap opens the fullscreen player, whose more button opens the episode list
        mini.findText("Hörbar Wissen #1")!!.clickableAncestor()!!.performClick()
        var player: PodcastPlayerFragment? = null
        waitUntil(what = "the fullscreen player's more button") {
            // The player is not a nav destination: it is a child of the coordinator, which is
            // itself a child of the nav host fragment.
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            val coordinator = host.childFragmentManager.fragments.filterIsInstance<AudioPlayerCoordinatorFragment>().firstOrNull()
            // The isResumed filter picks the player that is on screen, and the cast keeps null
            // when there is none.
            player = coordinator?.childFragmentManager?.fragments?.firstOrNull { it is PodcastPlayerFragment && it.isResumed } as PodcastPlayerFragment?
            player?.binding?.sectionBottom?.moreButton?.root?.isVisible == true
        }
        // The wait checked that the button's root is visible, but the click is sent to its inner
        // button view.
        player!!.binding.sectionBottom.moreButton.button.performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.episodeListFragment }
        val list = activity.shown()
        assertTrue("$list", list is EpisodeListFragment)
        var texts = emptyList<String>()
        waitUntil({ texts }, what = "the podcast's episodes") {
            list.requireView().layOut()
            texts = list.requireView().visibleTexts()
            // All three titles must be visible at once, so the wait covers the first page of the
            // paged list.
            listOf("Hörbar Wissen #1", "Hörbar Wissen #2", "Hörbar Wissen #3").all { it in texts }
        }

        // the second episode's play button plays it: the list's mini player shows it
        val row = generateSequence(list.requireView().findText("Hörbar Wissen #2") as View) { it.parent as? View }
        // row walks up from #2's title view through its parents, and findViewById checks each view
        // and its children. The first ancestor that contains a playPauseButton is therefore the
        // closest one, which belongs to #2's row rather than to another episode's row.
        // firstNotNullOf throws if no ancestor has one.
        row.firstNotNullOf { it.findViewById<View>(R.id.playPauseButton) }.performClick()
        // EpisodeListFragment has its own viewMiniAudioPlayer, separate from the activity's mini
        // player checked above.
        val listMini = list.requireView().requireViewById<ViewGroup>(R.id.viewMiniAudioPlayer)
        // 60_000 sets a longer bound for this wait than the other calls, which use the default.
        waitUntil({ listMini.visibleTexts() }, 60_000, "the list's mini player with the second episode") {
            list.requireView().layOut()
            listMini.findText("Hörbar Wissen #2") != null
        }
    }
}
