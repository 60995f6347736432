package de.cyletra.player.ui

import android.net.Uri
import android.os.Looper
import android.view.View
import de.cyletra.player.ui.core.UnexpectedErrorListener
import de.cyletra.player.ui.skip.autoPlay.ContentFinishedListener
import de.cyletra.vp2gen.PlayerContainers
import de.cyletra.vp2gen.config.PlayerEnvironment
import de.cyletra.vp2gen.config.model.ManifestType
import de.cyletra.vp2gen.config.model.PlayerSession
import de.cyletra.vp2gen.model.meta.Meta
import de.cyletra.vp2gen.model.meta.ModuleConfigStore
import de.cyletra.vp2gen.model.meta.PlayerClient
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.Manifest
import de.cyletra.vp2gen.model.source.Source
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.player.Purpose
import de.elletec.plus.player.video.MpaVideoPlayer
import de.elletec.plus.start.StandInHost
import de.elletec.plus.stub.backend.StandInBackend
import java.io.File
import java.time.Duration
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * Issue 6: the app's video player (MpaVideoPlayer, as CbcVideoPlayerWrapperImpl builds it for PlayerActivity) opens
 * the player screen - PlayerFragment with its controls from the layouts - in an ExcaliburActivity (PlayerActivity's
 * base) and plays a local clear file; the controls' pause button pauses the player.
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

    @After
    fun processWideContainers() = PlayerContainers.drop()

    @Test
    fun playerScreenOpensPlaysAndItsPauseButtonPauses() {
        val app = RuntimeEnvironment.getApplication() as RtlApplication
        assertTrue(runBlocking { withTimeout(20_000) { app.flow.first() } })
        PlayerContainers.on(app)
        val controller = Robolectric.buildActivity(ExcaliburActivity::class.java)
        controller.get().setTheme(de.elletec.plus.R.style.Theme_Rtl)
        val activity = controller.setup().get()

        val video = VideoConfig(
            meta = Meta(id = "local-clear", title = "Local clear"),
            manifests = listOf(Manifest(ManifestType.Progressive, listOf(Source(Uri.fromFile(wav(app.cacheDir)).toString())))),
            moduleConfigStore = ModuleConfigStore(),
        )
        var prepared: PlayerVideoAPI? = null
        val errors = mutableListOf<Any>()
        MpaVideoPlayer(
            activity = activity, httpClient = OkHttpClient(), environment = PlayerEnvironment.PRODUCTION,
            session = PlayerSession("stand-in-token"), playerConfig = PlayerConfig(client = PlayerClient("qa", "qa")),
            playlist = listOf(video), currentVideoConfig = 0, pictureInPictureConfig = null,
            contentFinishedListener = ContentFinishedListener { },
            unexpectedErrorListener = object : UnexpectedErrorListener {
                override fun onUnexpectedError(error: UnexpectedErrorListener.UnexpectedErrorListenerReasons) { errors += error }
            },
            isHeadless = false, showErrorDialogs = false, purpose = Purpose.WATCH, isKidsProfile = false,
            playerViewFragmentContainerId = android.R.id.content, enableNielsen = false, hasNextTrack = false,
        ).startVideo(object : PlayerVideoBuilder.PlayerBuilderListener {
            override fun onPlayerPrepared(playerVideoApi: PlayerVideoAPI) { prepared = playerVideoApi }
            override fun onError(errorReasons: Throwable) { errors += errorReasons } // the UI config fetch may fail; the build goes on
        }, activity)

        val fragment = { activity.supportFragmentManager.findFragmentByTag("PlayerFragment") as? PlayerFragment }
        fun exo() = fragment()?.player?.forwardingPlayer
        awaitMain { prepared != null && exo()?.isPlaying == true }
        assertNotNull("$errors", prepared)
        assertTrue("$errors ${exo()?.playerError}", exo()?.isPlaying == true)
        assertTrue(fragment()?.view is PlayerUiView)

        val ui = fragment()!!.playerUi // BeforeContentStart (ContentPlaying, the Content UI state) comes after playing
        awaitMain { fragment()!!.viewModel.store.state.value.playing is de.cyletra.player.ui.state.PlayerRootReducer.PlayerPlaying.ContentPlaying }
        awaitMain { ui.exoPlayer?.useController == true }
        assertTrue("the Content state turns the controls on", ui.exoPlayer?.useController == true)
        val pause = fragment()!!.requireView().findViewById<View>(cbc.player.ui.R.id.exo_pause)
        pause!!.performClick()
        awaitMain { exo()?.playWhenReady == false }
        assertEquals(false, exo()?.playWhenReady)
    }

    /** Runs the main looper (the test's thread) until [done] or twenty seconds passed. */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the clock moves on, as the player's loopers need
            Thread.sleep(20)
        }
    }

    /** A minute of a 440 Hz tone (the test clock moves on while it waits), 16-bit mono PCM at 8 kHz, as a WAV file. */
    private fun wav(dir: File): File {
        val rate = 8_000
        val samples = rate * 60
        val data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        data.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        repeat(samples) { data.putShort((Math.sin(2 * Math.PI * 440 * it / rate) * 8_000).toInt().toShort()) }
        return File(dir, "clear.wav").apply { writeBytes(data.array()) }
    }
}
