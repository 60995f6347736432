package de.elletec.plus.ui.mobile.music.player.queue

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.DeviceAudioTrack
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.findText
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
 * Job F8's queue from the program's start against the stand-in backend (a music subscriber): the music player's queue
 * button opens MusicPlayerQueueFragment, which lists the player's queue (the album's three tracks) as the music API's
 * queue tracks operation (GetQueueTracks) answers them; a row's delete takes its track out of the queue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class, shadows = [DeviceAudioTrack::class])
class MusicPlayerQueueTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(StandInHost.data { data -> musicSubscriber(data) })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun theQueueButtonListsTheQueuedTracks() {
        Thread.setDefaultUncaughtExceptionHandler(null)
        val activity = openMain()
        val player = activity.openMusicPlayer()
        player.binding.sectionBottom.buttonMore.button.performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.musicPlayerQueueFragment }

        var queue: MusicPlayerQueueFragment? = null
        waitUntil {
            queue = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<MusicPlayerQueueFragment>().firstOrNull()?.takeIf { it.view != null }
            queue != null
        }
        val list = queue!!.requireView().requireViewById<RecyclerView>(R.id.rvTracks)
        // the rows the list shows once the queue's page has loaded: title, artist and album of each queued track
        waitUntil {
            list.layOut()
            list.visibleTexts().containsAll(listOf("Am Ufer", "Weites Land", "Nordlicht"))
        }
        assertTrue(list.visibleTexts().contains("Die Wellen"))

        // a row's delete (RemoveMediaAtUseCase) takes its track out of the player's queue; the list follows the queue
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findText("Nordlicht") != null }
        row.requireViewById<View>(R.id.ivDelete).performClick()
        waitUntil(60_000) {
            list.layOut()
            list.visibleTexts().let { "Nordlicht" !in it && it.containsAll(listOf("Am Ufer", "Weites Land")) }
        }
    }
}
