package de.elletec.plus.ui.mobile.music.artistdetails

import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.musicSubscriber
import de.elletec.plus.start.navController
import de.elletec.plus.start.openAlbumDetails
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job F4 from the program's start against the stand-in backend: the album page's artist row opens
 * MusicArtistDetailsFragment (its nav destination, view model from RtlApplication's Hilt graph), which shows the
 * artist, its top tracks and the discography and related-artists rows from the music API; for a music subscriber its
 * shuffle button starts the top tracks shuffled in the media player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
// The shuffle case starts music in the process; a case after it did not see the album page load in time: it runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class MusicArtistDetailsTest {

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
    fun theAlbumsArtistRowOpensTheArtistWithTracksAndRows() {
        val activity = openMain()
        val album = activity.openAlbumDetails()
        val artistRow = { album.requireView().requireViewById<View>(de.elletec.plus.R.id.groupArtist) }
        // The row is tapped only once it has a click listener, that is, once the album page has
        // bound it.
        waitUntil {
            album.requireView().layOut()
            artistRow().hasOnClickListeners()
        }
        artistRow().performClick()

        waitUntil { activity.navController().currentDestination?.id == de.elletec.plus.R.id.musicArtistDetailsFragment }
        val details = activity.shown()
        assertTrue("$details", details is MusicArtistDetailsFragment)
        var texts = emptyList<String>()
        // runCatching swallows the wait's failure so that the assertion below reports the texts it
        // last collected; the wait ends on two titles, and the assertion asks for three.
        runCatching {
            waitUntil {
                details.requireView().layOut()
                texts = details.requireView().visibleTexts()
                "Am Ufer" in texts && "Weites Land" in texts
            }
        }
        assertTrue("$texts", texts.containsAll(listOf("Die Wellen", "Am Ufer", "Weites Land")))
        // The rows are composed: their titles are read from what the fragment gave the rows' adapter.
        val rows = details.requireView().requireViewById<RecyclerView>(de.elletec.plus.R.id.rvTeaserRows).adapter as ListAdapter<*, *>
        var titles = emptyList<String>()
        runCatching {
            waitUntil {
                // Each row must be a TeaserRowMusic with TeaserWidgetMusicStandard widgets; a
                // failing cast is swallowed by runCatching too and shows up as the assertion below
                // failing.
                titles = rows.currentList.flatMap { row -> (row as TeaserRowMusic).widgets.map { (it as TeaserWidgetMusicStandard).title } }
                titles.containsAll(listOf("Weites Land", "Lena Klang"))
            }
        }
        assertTrue("$titles", titles.containsAll(listOf("Weites Land", "Lena Klang")))
    }

    @Test
    fun theShuffleButtonStartsTheTopTracksShuffled() {
        val activity = openMain()
        val album = activity.openAlbumDetails()
        val artistRow = { album.requireView().requireViewById<View>(de.elletec.plus.R.id.groupArtist) }
        waitUntil {
            album.requireView().layOut()
            artistRow().hasOnClickListeners()
        }
        artistRow().performClick()
        waitUntil { activity.navController().currentDestination?.id == de.elletec.plus.R.id.musicArtistDetailsFragment }
        val details = activity.shown() as MusicArtistDetailsFragment
        val shuffle = { details.requireView().requireViewById<View>(de.elletec.plus.R.id.btnPlayShuffled) }
        // Both conditions hold the tap back until the top tracks are shown and the button is
        // enabled.
        waitUntil {
            details.requireView().layOut()
            details.requireView().findText("Am Ufer") != null && shuffle().isEnabled
        }

        shuffle().performClick()
        // getDeclaredField sees only a class's own fields, so startPlayableUseCase is looked up on
        // the view model's superclass; its mediaPlayer field is then read from the use case, and
        // either missing name throws.
        val mediaPlayer = details.viewModel.javaClass.superclass.getDeclaredField("startPlayableUseCase").apply { isAccessible = true }
            .get(details.viewModel)!!.let { it.javaClass.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(it) } as MediaPlayer
        // An AtomicReference, since the collector sets it on an IO thread while the test thread
        // polls it.
        val config = AtomicReference<MediaPlayer.PlaybackConfig?>()
        // filterNotNull skips null configs, so first waits for the first real playback config.
        val read = CoroutineScope(Dispatchers.IO).launch { config.set(mediaPlayer.getPlaybackConfig().filterNotNull().first()) }
        waitUntil(what = "the media player's playback") { config.get() != null }
        read.cancel()
        val started = config.get()!!
        assertTrue(started.startPlayback && started.shuffleMode)
        // Shuffling is checked through the config's flag; the Deezer queue must list the two top
        // track ids in exactly this order.
        assertEquals(listOf("3135553", "3135554"), (started.mediaPlayerPlayable as MediaPlayerPlayable.Deezer).queue.map { it.id })
    }
}
