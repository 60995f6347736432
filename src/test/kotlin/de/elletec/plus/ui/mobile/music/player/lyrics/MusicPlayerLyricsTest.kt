package de.elletec.plus.ui.mobile.music.player.lyrics

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.music.entities.SynchronizedLine
import de.elletec.plus.start.DeviceAudioTrack
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.musicSubscriber
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.openMusicPlayer
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job F8's lyrics from the program's start against the stand-in backend (a music subscriber, lyrics toggled on, the
 * track's lyrics one synchronised line): the music player's lyrics button opens MusicPlayerLyricsFragment with the playing
 * track's lyrics (GetTrackLyrics) and the copyright line.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class, shadows = [DeviceAudioTrack::class])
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
                val track = ((data["music"] as Map<String, Any?>)["tracks"] as List<Map<String, Any?>>).first { it["id"] == "3135554" }
                @Suppress("UNCHECKED_CAST")
                (track["lyrics"] as MutableMap<String, Any?>)["synchronizedLines"] = listOf(mapOf("duration" to 3000L, "line" to "La la la", "milliseconds" to 0L))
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
        // the lines the screen shows: the track's synchronised line, then the copyright line (the track has none)
        val shown = { (lines.adapter as? MusicPlayerLyricsAdapter)?.currentList.orEmpty() }
        waitUntil { shown().map { it.text } == listOf("La la la", "") }
        assertTrue(shown().last() is LyricsTextLine.CopyRight)
        assertEquals(View.VISIBLE, lines.visibility)
    }

    @Test
    fun theHighlightedLineFollowsThePlayback() {
        val mapper = SynchronizedLineToLyricsTextLineMapper()
        val lines = listOf(SynchronizedLine(3000, "A", 0), SynchronizedLine(3000, "B", 5000))
        // at a line's start it is the highlighted one
        assertEquals(listOf(LyricsTextLine.HighLighted("A"), LyricsTextLine.Normal("B")), mapper.mapToTextLines(lines, 0.0))
        // within three seconds after the last line's start it stays highlighted
        assertEquals(listOf(LyricsTextLine.Played("A"), LyricsTextLine.HighLighted("B")), mapper.mapToTextLines(lines, 6.0))
    }
}
