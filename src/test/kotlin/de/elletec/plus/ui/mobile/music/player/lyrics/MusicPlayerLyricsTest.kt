package de.elletec.plus.ui.mobile.music.player.lyrics

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.musicSubscriber
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.openMusicPlayer
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job F8's lyrics from the program's start against the stand-in backend (a music subscriber, lyrics toggled on, the
 * track's lyrics unsynchronised): the music player's lyrics button opens MusicPlayerLyricsFragment with the playing
 * track's lyrics (GetTrackLyrics) and the copyright line.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MusicPlayerLyricsTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(StandInHost.data { data ->
                musicSubscriber(data)
                @Suppress("UNCHECKED_CAST")
                val toggles = (data["rest"] as MutableMap<String, Any?>)["toggles"] as MutableList<Any?>
                toggles.add(mapOf("name" to "android_music_lyrics_v2", "enabled" to true, "variant" to mapOf("name" to "disabled", "enabled" to false)))
                @Suppress("UNCHECKED_CAST")
                val track = ((data["music"] as Map<String, Any?>)["tracks"] as List<Map<String, Any?>>).first { it["id"] == "3135553" }
                @Suppress("UNCHECKED_CAST")
                (track["lyrics"] as MutableMap<String, Any?>)["synchronizedLines"] = null
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun theLyricsButtonShowsThePlayingTracksLyrics() {
        Thread.setDefaultUncaughtExceptionHandler(null)
        val activity = openMain()
        val player = activity.openMusicPlayer()
        // the button the player binds (the bottom section's, else the controls')
        val button = { player.binding.sectionBottom.lyricsButton ?: player.binding.sectionControls.lyricsButton }
        waitUntil { button()?.visibility == View.VISIBLE }
        button()!!.performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.musicPlayerLyricsFragment }

        var lyrics: MusicPlayerLyricsFragment? = null
        waitUntil {
            lyrics = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<MusicPlayerLyricsFragment>().firstOrNull()?.takeIf { it.view != null }
            lyrics != null
        }
        val lines = lyrics!!.requireView().requireViewById<RecyclerView>(R.id.rvLyricsLines)
        waitUntil { lines.layOut(); "La la la" in lines.visibleTexts() }
        assertTrue(lines.visibleTexts().toString(), activity.getString(R.string.music_lyrics_default_copyright) in lines.visibleTexts())
    }
}
