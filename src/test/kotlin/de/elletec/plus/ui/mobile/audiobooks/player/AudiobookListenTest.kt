package de.elletec.plus.ui.mobile.audiobooks.player

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.audioServiceConnects
import de.elletec.plus.start.clickableAncestor
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.audiobooks.details.openAudiobookDetails
import de.elletec.plus.ui.mobile.audiobooks.player.fragment.AudiobookChapterListFragment
import de.elletec.plus.ui.mobile.audiobooks.player.fragment.AudiobookPlayerFragment
import de.elletec.plus.ui.mobile.audioplayer.fragment.AudioPlayerCoordinatorFragment
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job H5 (listen with chapters) from the program's start against the stand-in backend: on the details page of a
 * redeemed audiobook the play button starts its chapters in the audio player (the stand-in's clear audio file); the
 * mini player's tap opens the audiobook player with the chapter, the book and its author; its chapters button opens
 * the chapter list, whose second chapter's tap plays that chapter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class AudiobookListenTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The audiobook a1 is on the listener's bookshelf (a credit redeemed), and the guest's token lets a
            // profile listen to bought audiobooks.
            backend = StandInHost.start(StandInHost.data { data ->
                @Suppress("UNCHECKED_CAST")
                val guest = ((data["rest"] as Map<String, Any?>)["auth"] as Map<String, Any?>)["guestClaims"] as Map<String, Any?>
                @Suppress("UNCHECKED_CAST")
                val audiobooks = (guest["permissions"] as Map<String, Any?>)["audiobooks"] as MutableMap<String, Any?>
                audiobooks["accessBoughtPrhAudiobooks"] = true
                @Suppress("UNCHECKED_CAST")
                val a1 = ((data["main"] as Map<String, Any?>)["audiobooks"] as List<MutableMap<String, Any?>>).first { it["id"] == "rrn:audiobooks:prh:title:a1" }
                a1["bookshelf"] = mapOf("purchased" to true)
                a1["purchased"] = true
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun thePlayTapStartsTheChaptersAndTheChapterListPlaysAnotherChapter() {
        val (activity, details) = openAudiobookDetails()
        val title = details.requireView().requireViewById<TextView>(de.elletec.plus.ui.mobile.audiobooks.R.id.tvTitle)
        waitUntil { title.text.isNotEmpty() }
        // the play button's own button takes the tap (AudioButtonView hands its click listener there)
        val play = details.requireView().requireViewById<View>(de.elletec.plus.ui.mobile.audiobooks.R.id.btnPlayPause)
        play.requireViewById<View>(de.elletec.plus.ui.mobile.audiobooks.R.id.button).performClick()
        audioServiceConnects()

        // the mini player shows the first chapter; its tap opens the audiobook player
        val mini = activity.requireViewById<View>(R.id.viewMiniAudioPlayer)
        waitUntil { mini.isShown && mini.findText("Kapitel 1") != null }
        mini.findText("Kapitel 1")!!.clickableAncestor()!!.performClick()
        val player = activity.audiobookPlayer()
        val view = player.requireView()
        waitUntil { view.findText("Kapitel 1") != null && view.findText("Paul Autor") != null }
        assertEquals("Das stille Haus", view.requireViewById<Toolbar>(R.id.tbAudioPlayer).subtitle?.toString())

        // the chapters button opens the chapter list of the book; the second chapter's tap plays it
        view.requireViewById<View>(R.id.viewSectionButtonMore).findText(activity.getString(R.string.more_chapter))!!.performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.audiobookChapterListFragment }
        var chapters: View? = null
        waitUntil {
            chapters = activity.navHost().childFragmentManager.fragments.filterIsInstance<AudiobookChapterListFragment>().firstOrNull()?.view
            chapters?.apply { layOut() }?.findText("Kapitel 2") != null
        }
        chapters!!.findText("Kapitel 2")!!.clickableAncestor()!!.performClick()
        waitUntil { mini.findText("Kapitel 2") != null }
    }

    private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

    private fun MainActivity.audiobookPlayer(): AudiobookPlayerFragment {
        var player: AudiobookPlayerFragment? = null
        waitUntil {
            val coordinator = navHost().childFragmentManager.fragments.filterIsInstance<AudioPlayerCoordinatorFragment>().firstOrNull()
            player = coordinator?.childFragmentManager?.fragments?.filterIsInstance<AudiobookPlayerFragment>()?.firstOrNull()?.takeIf { it.isResumed }
            player != null
        }
        return player!!
    }
}
