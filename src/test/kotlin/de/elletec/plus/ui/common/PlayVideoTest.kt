package de.elletec.plus.ui.common

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.Player
import de.cyletra.player.ui.PlayerFragment
import de.cyletra.vp2gen.PlayerContainers
import de.elletec.plus.R
import de.elletec.plus.RtlPlusLauncherActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMovieDetails
import de.elletec.plus.start.shown
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.common.videoplayer.VideoPlayerParamsParcel
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job D1 from the program's start against the stand-in backend: a guest taps a free movie on the Watch page, its
 * details page's play button runs GetPlayNavigationTargetMobileUseCase (access checks, GetPlayerConfig) and opens
 * PlayerActivity, whose VideoPlayerViewModel starts the movie's clear stream in the player screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class PlayVideoTest {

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

    /** The process's crash handler: PlayerActivity's own (which ends the process) goes with the activity, which no test destroys. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun processWideContainers() {
        PlayerContainers.drop()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    @Test
    fun aMoviesPlayButtonOpensThePlayerOnItsStream() {
        val app = RuntimeEnvironment.getApplication() as RtlApplication
        StandInHost.networkValidated()
        Robolectric.buildActivity(RtlPlusLauncherActivity::class.java).setup()
        var main: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { main = it } != null }
        PlayerContainers.on(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        // the "Filme" row's third teaser, the data's free movie m3
        activity.openMovieDetails("Kleine Helden")
        val navController = activity.navController()
        val details = activity.shown()
        val title = details.requireView().requireViewById<TextView>(de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R.id.tvTitle)
        waitUntil { title.text.isNotEmpty() }
        details.requireView().requireViewById<View>(de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R.id.btnPlay).performClick()

        var player: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == PlayerActivity::class.java.name }?.also { player = it } != null }
        val params = player!!.getParcelableExtra("VIDEO_PLAYER_PARAMS", VideoPlayerParamsParcel::class.java)!!
        assertEquals("rrn:watch:videohub:movie:m3", params.id)

        val screen = Robolectric.buildActivity(PlayerActivity::class.java, player).setup().get()
        val fragment = { screen.supportFragmentManager.findFragmentByTag("PlayerFragment") as? PlayerFragment }
        // the stream (2 s) plays to its end: its playing can pass between two looks on a loaded machine; the end stays
        val state = { fragment()?.player?.forwardingPlayer?.run { "state $playbackState, error $playerError, at $currentPosition of $duration ms" } }
        waitUntil(state, what = "the stream's end") { fragment()?.player?.forwardingPlayer?.playbackState == Player.STATE_ENDED }
        assertTrue(fragment()!!.player!!.forwardingPlayer.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/media/clear.wav"))
    }
}
