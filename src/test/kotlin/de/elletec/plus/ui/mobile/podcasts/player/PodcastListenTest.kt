package de.elletec.plus.ui.mobile.podcasts.player

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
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
import de.elletec.plus.start.texts
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.audioplayer.fragment.AudioPlayerCoordinatorFragment
import de.elletec.plus.ui.mobile.main.MainActivity
import de.elletec.plus.ui.mobile.podcasts.player.fragment.PodcastPlayerFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job G6 (listen) from the program's start against the stand-in backend: the episode page's play button starts the
 * episode in the audio player (the stand-in's audio file through the player's audio service); MainActivity's mini
 * player shows it as playing, and its speed and sleep-timer buttons open their sheets, whose choices take effect (the
 * speed's icon, the active timer's moon); its tap opens the fullscreen podcast player with the episode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class PodcastListenTest {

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
    fun thePlayTapStartsTheEpisodeInTheMiniPlayerWithItsSpeedAndSleepTimerSheets() {
        val activity = openMain()
        val details = activity.openPodcastEpisode()
        waitUntil {
            details.requireView().layOut()
            details.requireView().findText("Folge 1 von Hörbar Wissen.") != null
        }
        details.requireView().requireViewById<View>(R.id.btnPlayEpisode).performClick()
        audioServiceConnects()

        // the mini player shows the episode and, once the audio service plays it, its pause button
        val mini = activity.requireViewById<ViewGroup>(R.id.viewMiniAudioPlayer)
        val playPause = mini.requireViewById<ImageView>(R.id.ivPlayPauseAudio)
        waitUntil({ mini.visibleTexts() }, what = "the mini player with the episode") { mini.isShown && mini.findText("Hörbar Wissen #1") != null && mini.findText("Studio Nord") != null }
        waitUntil({ playPause.contentDescription }, what = "the mini player's pause button") { playPause.contentDescription == activity.getString(R.string.pause) }

        StandInHost.composeResumed()
        // speed: the sheet lists the speeds; a choice closes it
        mini.requireViewById<View>(R.id.ivPlayBackSpeed).performClick()
        activity.sheet(R.id.playbackSpeedFragment, R.id.cvPlaybackSpeedScreen).click("1,5x")
        waitUntil { activity.navController().currentDestination?.id != R.id.playbackSpeedFragment }
        // the player takes the speed: the mini player shows its icon
        waitUntil { mini.icon(R.id.ivPlayBackSpeed) == R.drawable.ic_playback_speed_1_5 }

        // sleep timer: the sheet lists its durations
        mini.requireViewById<View>(R.id.ivSleepTimer).performClick()
        activity.sheet(R.id.sleepTimerFragment, R.id.cvSleepTimerScreen).click("15m minutes")
        // the timer counts down: the mini player shows it active
        waitUntil { mini.icon(R.id.ivSleepTimer) == R.drawable.ic_moon_filled }

        // the mini player's tap opens the fullscreen podcast player with the episode
        mini.findText("Hörbar Wissen #1")!!.clickableAncestor()!!.performClick()
        waitUntil {
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            val coordinator = host.childFragmentManager.fragments.filterIsInstance<AudioPlayerCoordinatorFragment>().firstOrNull()
            val player = coordinator?.childFragmentManager?.fragments?.firstOrNull { it is PodcastPlayerFragment && it.isResumed }?.view
            player?.apply { layOut() }?.findText("Hörbar Wissen #1") != null
        }
    }

    private fun View.icon(id: Int): Int = shadowOf(requireViewById<ImageView>(id).drawable).createdFromResId

    /** Waits for the sheet [destination] and returns its compose screen. */
    private fun MainActivity.sheet(destination: Int, screen: Int): ComposeView {
        waitUntil { navController().currentDestination?.id == destination }
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        var view: ComposeView? = null
        waitUntil {
            view = host.childFragmentManager.fragments.firstNotNullOfOrNull { (it as Fragment).view?.findViewById<ComposeView>(screen) }
            view != null
        }
        return view!!
    }

    private fun ComposeView.click(label: String) {
        clickAction(label)()
    }

    /** The tap of the option [label] on this screen, once it is composed. */
    private fun ComposeView.clickAction(label: String): () -> Boolean {
        var click: (() -> Boolean)? = null
        waitUntil {
            StandInHost.composeResumed()
            layOut(4000)
            click = ((getChildAt(0) as? RootForTest)?.semanticsOwner?.unmergedRootSemanticsNode)?.clickableWith(label)
                ?.config?.getOrNull(SemanticsActions.OnClick)?.action
            click != null
        }
        return click!!
    }

    private fun SemanticsNode.clickableWith(label: String): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null && label in texts()) this
        else children.firstNotNullOfOrNull { it.clickableWith(label) }
}
