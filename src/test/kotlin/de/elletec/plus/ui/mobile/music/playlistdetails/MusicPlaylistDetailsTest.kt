package de.elletec.plus.ui.mobile.music.playlistdetails

import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.common.BaseFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job F5 (a regular playlist) from the program's start against the stand-in backend: the target a playlist teaser
 * sends (MusicPlaylistDetails), through the app's navigation handler, opens MusicPlaylistDetailsFragment (its nav
 * destination, view model from RtlApplication's Hilt graph), which loads the playlist and its tracks from the music API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MusicPlaylistDetailsTest {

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
    fun aPlaylistTeaserOpensThePlaylistWithItsTracks() {
        val activity = openMain()
        waitUntil { activity.shown() is BaseFragment<*> }
        (activity.shown() as BaseFragment<*>).navigationHandler
            .onNavigate(NavigationTarget.Mobile.MusicPlaylistDetails("908622996"))

        waitUntil { activity.navController().currentDestination?.id == de.elletec.plus.R.id.musicPlaylistDetailsFragment }
        val details = activity.shown()
        assertTrue("$details", details is MusicPlaylistDetailsFragment)
        var texts = emptyList<String>()
        runCatching {
            waitUntil {
                details.requireView().layOut()
                texts = details.requireView().visibleTexts()
                "Am Ufer" in texts && "Nordlicht" in texts
            }
        }
        assertTrue("$texts", texts.containsAll(listOf("Herbst", "Am Ufer", "Nordlicht")))
    }
}
