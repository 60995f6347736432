package de.cyletra.vp2gen

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.Player
import de.cyletra.vp2gen.config.PlayerConfigController
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerRemoteConfigController
import de.cyletra.vp2gen.config.model.PlayerSession
import de.cyletra.vp2gen.config.model.ManifestType
import de.cyletra.vp2gen.core.player.PlayerControlsFacade
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.di.PlayerCoreKoinContext
import de.cyletra.vp2gen.model.meta.Meta
import de.cyletra.vp2gen.model.meta.ModuleConfigStore
import de.cyletra.vp2gen.model.meta.PlayerClient
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.PlayerLanguage
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.Manifest
import de.cyletra.vp2gen.model.source.Source
import de.cyletra.vp2gen.ui.PlayerCoreFragment
import de.cyletra.vp2gen.ui.PlayerPlayoutConfigurator
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.stub.backend.StandInBackend
import java.io.File
import java.time.Duration
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's own start (RtlApplication.onCreate -> PlayerInitializationUseCase -> startup/PlayerInitializer ->
 * CbcPlayerInitializer -> PlayerUiApp) brings the core's Koin context up; a session prepared the way the app's
 * PlayerVideoBuilder prepares it gets its client's remote config and plays a local clear file through ExoPlayer in the
 * core's PlayerCoreFragment. The test gets the player containers a new process would build on its Application
 * (PlayerContainers).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class PlayerCorePlaybackTest {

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
    fun appStartBringsThePlayerUpAndASessionPlaysALocalFile() {
        val app = RuntimeEnvironment.getApplication() as RtlApplication
        assertTrue(runBlocking { withTimeout(20_000) { app.flow.first() } })
        PlayerContainers.on(app)
        assertTrue(PlayerApi.controls is PlayerControlsFacade)

        val video = VideoConfig(
            meta = Meta(id = "local-clear"),
            manifests = listOf(Manifest(ManifestType.Progressive, listOf(Source(Uri.fromFile(wav(app.cacheDir)).toString())))),
            moduleConfigStore = ModuleConfigStore(),
        )
        runBlocking {
            PlayerPlayoutConfigurator().withSession(PlayerSession("stand-in-token"))
                .prepare(PlayerConfig(client = PlayerClient(PlayerClient.CLIENT_IDENTIFIER_QA, "qa")), listOf(video))
        }
        // The session's client got its remote config from the stand-in (playerConfig.qa.phone).
        val remote = PlayerCoreKoinContext.koin.get<PlayerRemoteConfigController>().getCurrentRemoteConfig()
        assertEquals("${backend!!.baseUrl}/api/v3/heartbeat", remote?.heartbeat?.baseUrl)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PlayerCoreFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The test runs on the main looper, which ExoPlayer's calls need: read the player directly, idling the looper.
        fun exo() = fragment.player?.forwardingPlayer
        // the clip lasts 2 s: on a loaded machine it may have played to its end between two looks
        fun played() = exo()?.run { isPlaying || playbackState == Player.STATE_ENDED && currentPosition > 0 } == true
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !played()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the clock moves on, as the player's loopers need
            Thread.sleep(20)
        }
        assertTrue("state ${exo()?.playbackState}, error ${exo()?.playerError}", played())
        assertEquals(2_000L, exo()?.duration)

        // A subtitle choice sets the player's preferred text language, not its audio language.
        val player = fragment.player!!
        val choice = MainScope().launch { player.onSubtitleChange(PlayerLanguage(Locale.FRENCH)) }
        val chosen = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < chosen && !choice.isCompleted) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // its track selector is set on the main thread
            Thread.sleep(20)
        }
        val parameters = player.cbcForwardingPlayer.getTrackSelector()!!.parameters
        assertEquals(listOf("fr"), parameters.preferredTextLanguages)
        assertFalse("fr" in parameters.preferredAudioLanguages)
    }

    /**
     * The playout's jobs read the session's config (the speed is stored under its client): prepare sets the config
     * before they run, however late its write ends (on a busy machine the speed read it first, the prepare failed and
     * no player was built).
     */
    @Test
    fun prepareSetsTheConfigBeforeThePlayoutJobsReadIt() {
        val app = RuntimeEnvironment.getApplication() as RtlApplication
        assertTrue(runBlocking { withTimeout(20_000) { app.flow.first() } })
        PlayerContainers.on(app)
        val koin = PlayerCoreKoinContext.koin
        koin.get<PlayerPreferences>().setPlayerConfig(null)
        val lateWrite = module {
            single<PlayerConfigProvider> {
                val controller = get<PlayerConfigController>()
                object : PlayerConfigProvider by controller {
                    override suspend fun setPlayerConfig(playerConfig: PlayerConfig) {
                        delay(500)
                        controller.setPlayerConfig(playerConfig)
                    }
                }
            }
        }
        koin.loadModules(listOf(lateWrite), allowOverride = true)
        val config = PlayerConfig(client = PlayerClient(PlayerClient.CLIENT_IDENTIFIER_QA, "qa"))
        val video = VideoConfig(
            meta = Meta(id = "local-clear"),
            manifests = listOf(Manifest(ManifestType.Progressive, listOf(Source(Uri.fromFile(wav(app.cacheDir)).toString())))),
            moduleConfigStore = ModuleConfigStore(),
        )

        runBlocking { PlayerPlayoutConfigurator().withSession(PlayerSession("stand-in-token")).prepare(config, listOf(video)) }
        assertEquals(config, runBlocking { koin.get<PlayerConfigProvider>().getPlayerConfig() })
    }

    /** Two seconds of a 440 Hz tone, 16-bit mono PCM at 8 kHz, as a WAV file. */
    private fun wav(dir: File): File {
        val rate = 8_000
        val samples = rate * 2
        val data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        data.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        repeat(samples) { data.putShort((Math.sin(2 * Math.PI * 440 * it / rate) * 8_000).toInt().toShort()) }
        return File(dir, "clear.wav").apply { writeBytes(data.array()) }
    }
}
