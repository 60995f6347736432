/*
 * Starts the player through PlayerUiApp.start on a test Application and checks two things. First,
 * that PlayerApi resolves each API to its expected implementation. Second, that
 * ConcurrentStreamCheckController registers its start, heartbeat and stop plugins with the
 * PluginEventManager only when the remote config's switch is on, and removes them when
 * unregistered. The remote config comes from a stub provider built per call by remote().
 */
package de.cyletra.vp2gen

import de.cyletra.player.ui.PlayerUiApp
import de.cyletra.vp2gen.advertisement.PlayerNonLinearAdAllowedFacade
import de.cyletra.vp2gen.core.player.PlayerControlsFacade
import de.cyletra.vp2gen.core.player.PlayerInformationFacade
import de.cyletra.vp2gen.core.player.PlayerPlaylistFacade
import de.cyletra.vp2gen.core.player.PlayerQualityFacade
import de.cyletra.vp2gen.error.PlayerCoreErrorController
import de.cyletra.vp2gen.offline.PlayerOfflineFacade
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.ConcurrentStreamCheckConfig
import de.cyletra.vp2gen.config.RemoteConfig
import de.cyletra.vp2gen.csc.plugins.ConcurrentStreamCheckController
import de.cyletra.vp2gen.csc.plugins.ConcurrentStreamCheckHeartbeatPlugin
import de.cyletra.vp2gen.csc.plugins.ConcurrentStreamCheckStartPlugin
import de.cyletra.vp2gen.csc.plugins.ConcurrentStreamCheckStopPlugin
import de.cyletra.vp2gen.model.meta.PlayerClient
import de.cyletra.vp2gen.plugin.base.Plugin
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import android.app.Application

/**
 * Runs under Robolectric with HostApp as the Application, so RuntimeEnvironment.getApplication()
 * returns a PlayerApplication.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerCoreStartTest.HostApp::class)
class PlayerCoreStartTest {

    /** A host application as the player expects it (the app's RtlApplication is one). */
    class HostApp : Application(), PlayerApplication {
        /**
         * No access token is handed out.
         */
        override suspend fun onPlayerAccessTokenRequested(): String? = null
    }

    /**
     * The app's player start (PlayerUiApp.start, as CbcPlayerInitializer calls it) brings the
     * core's Koin context up, and PlayerApi finds every API the app's player calls.
     */
    @Test
    fun playerUiStartServesThePlayerApi() {
        PlayerUiApp.start(RuntimeEnvironment.getApplication())

        assertTrue(PlayerApi.controls is PlayerControlsFacade)
        assertTrue(PlayerApi.playlist is PlayerPlaylistFacade)
        assertTrue(PlayerApi.plugin is PluginEventManager)
        assertTrue(PlayerApi.information is PlayerInformationFacade)
        assertTrue(PlayerApi.quality is PlayerQualityFacade)
        assertTrue(PlayerApi.coreError is PlayerCoreErrorController)
        assertTrue(PlayerApi.offline is PlayerOfflineFacade)
        assertTrue(PlayerApi.advertisement is PlayerNonLinearAdAllowedFacade)
        // This one is checked by its simple class name instead of an is-check.
        assertTrue(PlayerApi.audio.javaClass.simpleName == "PlayerAudioFacade")
    }

    /**
     * The concurrent-stream check hangs its start, heartbeat and stop plugins on the player only
     * when the remote config switches it on, and takes them off again when unregistered.
     */
    @Test
    fun concurrentStreamCheckFollowsTheRemoteSwitch() = runBlocking {
        PlayerUiApp.start(RuntimeEnvironment.getApplication())
        val events = PlayerApi.plugin as PluginEventManager
        // Collects every plugin currently registered under any of the three check plugin classes.
        suspend fun scheduled(): List<Plugin> = listOf(
            ConcurrentStreamCheckStartPlugin::class,
            ConcurrentStreamCheckHeartbeatPlugin::class,
            ConcurrentStreamCheckStopPlugin::class,
        ).flatMap { events.getPlugins(it) }

        // With the switch off, the job is joined and 200 ms more pass, so any registration started
        // later would also have shown up before the count is checked.
        ConcurrentStreamCheckController(remote(enable = false), { }, this).initialize().join()
        delay(200)
        assertEquals(0, scheduled().size)

        val controller = ConcurrentStreamCheckController(remote(enable = true), { }, this)
        controller.initialize().join()
        // Registration can finish after initialize's job, so this polls every 10 ms, up to five
        // seconds, until all three plugins appear.
        withTimeout(5_000) { while (scheduled().size < 3) delay(10) }
        // Set equality shows that the registered plugins are exactly the ones in the controller's
        // own store.
        assertEquals(controller.getPluginStore().toSet(), scheduled().toSet())

        controller.unregister()
        // Checked with no waiting, so unregister must have removed the plugins by the time it
        // returns.
        assertEquals(0, scheduled().size)
    }

    /**
     * The returned config carries the check's enable switch as given.
     */
    private fun remote(enable: Boolean) = object : PlayerRemoteConfigProvider {
        override fun getUrl(client: PlayerClient) = ""
        override suspend fun getRemoteConfig() =
            RemoteConfig(concurrentStreamCheck = ConcurrentStreamCheckConfig(enable = enable))
    }
}
