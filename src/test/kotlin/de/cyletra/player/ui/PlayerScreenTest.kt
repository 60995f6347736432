package de.cyletra.player.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.google.android.exoplayer2.Player
import de.elletec.plus.RtlPlusLauncherActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.core.navigation.entities.VideoPlayerParams
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutVariant
import de.elletec.plus.start.StandInHost
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.common.PlayerActivity
import de.elletec.plus.ui.common.videoplayer.VideoPlayerParamsParcel
import java.io.File
import java.time.Duration
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.AfterClass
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
 * The player screen opens from the app's PlayerActivity, started as the app's navigation starts it (its
 * VIDEO_PLAYER_PARAMS, here on a local clear file), and plays it in PlayerFragment with its controls from the layouts;
 * the controls change the player's state: the pause button pauses, the rewind button seeks back; leaving the app
 * enters picture-in-picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class PlayerScreenTest {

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
    fun playerActivityPlaysAndItsControlsPauseAndSeek() {
        val app = RuntimeEnvironment.getApplication() as RtlApplication
        StandInHost.networkValidated()
        Robolectric.buildActivity(RtlPlusLauncherActivity::class.java).setup() // the app's start (initialize: the player activity's callbacks)
        assertTrue("the app's start did not end ready in 60 s", runBlocking { withTimeoutOrNull(60_000) { app.flow.first() } } == true)
        val params = VideoPlayerParams(
            id = "local-clear", platform = PlayerConfigPlatformLocal.ANDROID, mediaType = MediaType.MOVIE, mediaTier = MediaTier.FREE,
            cbcStreamType = CbcStreamType.VOD,
            playerConfig = PlayerConfig("local-clear", listOf(PlayoutVariant(emptyList(), type = "progressivesd", videoUrl = Uri.fromFile(wav(app.cacheDir)).toString()))),
            playerMetaData = PlayerMetaData("Local clear", null, 0, null, 120, null), isOffline = false, ignoreRemoteMediaProgress = true,
        )
        val intent = Intent(app, PlayerActivity::class.java).putExtra("VIDEO_PLAYER_PARAMS", VideoPlayerParamsParcel.fromEntity(params))
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, intent)
        val activity = controller.setup().get()

        val fragment = { activity.supportFragmentManager.findFragmentByTag("PlayerFragment") as? PlayerFragment }
        fun exo() = fragment()?.player?.forwardingPlayer
        // Robolectric's audio track takes any samples at once, so the clip plays through in moments: its playing is heard
        awaitMain("PlayerFragment's player") { exo() != null }
        var played = false
        exo()!!.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { played = played || isPlaying }
        })
        awaitMain("the clip's playing (or a player error)") { played || exo()?.playerError != null }
        assertTrue("${exo()?.playerError}", played)
        assertTrue(fragment()?.view is PlayerUiView)

        val ui = fragment()!!.playerUi // BeforeContentStart (ContentPlaying, the Content UI state) comes after playing
        awaitMain("the ContentPlaying state") { fragment()!!.viewModel.store.state.value.playing is de.cyletra.player.ui.state.PlayerRootReducer.PlayerPlaying.ContentPlaying }
        awaitMain("the controls, which the Content state turns on") { ui.exoPlayer?.useController == true }
        val view = fragment()!!.requireView()
        view.findViewById<View>(cbc.player.ui.R.id.exo_pause)!!.performClick()
        awaitMain("the pause after the pause button's click") { exo()?.playWhenReady == false }

        // a press on rewind seeks back by the skip size (and on while held), its release stops
        val paused = exo()!!.currentPosition
        val rewind = view.findViewById<View>(cbc.player.ui.R.id.player_rewind_button)!!
        rewind.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        awaitMain("a seek back of 1 s from $paused while rewind is held") { exo()!!.currentPosition <= paused - 1_000 }
        rewind.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

        // leaving the app with the player open enters picture-in-picture (PiP not turned off, no ad plays, no TV)
        controller.userLeaving()
        awaitMain("picture-in-picture after leaving the app") { activity.isInPictureInPictureMode }
    }

    /** Runs the main looper (the test's thread) until [done]; fails saying [what] did not arrive when a minute passed. */
    private fun awaitMain(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("$what did not arrive in 60 s")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the clock moves on, as the player's loopers need
            Thread.sleep(20)
        }
    }

    /** Two minutes of a 440 Hz tone (the test clock moves on while it waits), 16-bit mono PCM at 8 kHz, as a WAV file. */
    private fun wav(dir: File): File {
        val rate = 8_000
        val samples = rate * 120
        val data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        data.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        repeat(samples) { data.putShort((Math.sin(2 * Math.PI * 440 * it / rate) * 8_000).toInt().toShort()) }
        return File(dir, "clear.wav").apply { writeBytes(data.array()) }
    }
}
