package de.cyletra.vp2gen

import de.cyletra.player.ui.PlayerUiApp
import de.cyletra.vp2gen.advertisement.PlayerNonLinearAdAllowedFacade
import de.cyletra.vp2gen.core.player.PlayerControlsFacade
import de.cyletra.vp2gen.core.player.PlayerInformationFacade
import de.cyletra.vp2gen.core.player.PlayerPlaylistFacade
import de.cyletra.vp2gen.core.player.PlayerQualityFacade
import de.cyletra.vp2gen.error.PlayerCoreErrorController
import de.cyletra.vp2gen.offline.PlayerOfflineFacade
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import android.app.Application

@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerCoreStartTest.HostApp::class)
class PlayerCoreStartTest {

    /** A host application as the player expects it (the app's RtlApplication is one). */
    class HostApp : Application(), PlayerApplication {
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
        assertTrue(PlayerApi.audio.javaClass.simpleName == "PlayerAudioFacade")
    }
}
