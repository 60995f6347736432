package de.elletec.plus.ui.mobile.music.artistdetails

import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openAlbumDetails
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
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
 * Job F4 from the program's start against the stand-in backend: the album page's artist row opens
 * MusicArtistDetailsFragment (its nav destination, view model from RtlApplication's Hilt graph), which shows the
 * artist, its top tracks and the discography and related-artists rows from the music API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MusicArtistDetailsTest {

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
    fun theAlbumsArtistRowOpensTheArtistWithTracksAndRows() {
        val activity = openMain()
        val album = activity.openAlbumDetails()
        val artistRow = { album.requireView().requireViewById<View>(de.elletec.plus.R.id.groupArtist) }
        waitUntil {
            album.requireView().layOut()
            artistRow().hasOnClickListeners()
        }
        artistRow().performClick()

        waitUntil { activity.navController().currentDestination?.id == de.elletec.plus.R.id.musicArtistDetailsFragment }
        val details = activity.shown()
        assertTrue("$details", details is MusicArtistDetailsFragment)
        var texts = emptyList<String>()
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
                titles = rows.currentList.flatMap { row -> (row as TeaserRowMusic).widgets.map { (it as TeaserWidgetMusicStandard).title } }
                titles.containsAll(listOf("Weites Land", "Lena Klang"))
            }
        }
        assertTrue("$titles", titles.containsAll(listOf("Weites Land", "Lena Klang")))
    }
}
