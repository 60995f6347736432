package de.elletec.plus.ui.mobile.music.artistdiscography

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.main.NavMainGraphDirections
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The discography's rule (job F4): all pages of an artist's albums are grouped into one row per album type, rows
 * ordered by type and albums in the order the music API lists them. The stand-in artist 29 lists a single, an album
 * and another single.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MusicArtistDiscographyTest {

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
    fun albumsAreGroupedByTypeInSortedRows() {
        val activity = openMain()
        activity.navController().navigate(NavMainGraphDirections.actionToArtistDiscographyFragment("29"))
        waitUntil { activity.navController().currentDestination?.id == de.elletec.plus.R.id.musicArtistDiscographyFragment }
        val discography = activity.shown()
        // The rows are composed: they are read from what the fragment gave the rows' adapter.
        val rows = discography.requireView().requireViewById<RecyclerView>(de.elletec.plus.R.id.rvTeaserRows).adapter as ListAdapter<*, *>
        val wanted = listOf(
            "Albums" to listOf("Nachtfahrt"),
            "Singles" to listOf("Zweiter Sommer", "Funkenflug"),
        )
        var shown = emptyList<Pair<String?, List<String>>>()
        runCatching {
            waitUntil {
                shown = rows.currentList.map { row ->
                    (row as TeaserRowMusic).headline to row.widgets.map { (it as TeaserWidgetMusicStandard).title }
                }
                shown.size == 2
            }
        }
        assertEquals(wanted, shown)
    }
}
