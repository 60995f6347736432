package de.elletec.plus.ui.mobile.music.addtoplaylist

import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.clickableAncestor
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.shownDiscoverPage
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.main.MainActivity
import de.elletec.plus.ui.mobile.music.discover.MusicDiscoverFragment
import de.elletec.plus.ui.mobile.music.playlistcreate.MusicPlaylistCreateUpdateFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import de.elletec.plus.ui.mobile.music.playlistcreate.R as CreateR

/**
 * Job F6 from the program's start against the stand-in backend. On the music page a track's "add to playlist" (the
 * track menu sends MusicAddToPlaylist) opens the add-to-playlist screen with the user's own playlists
 * (GetOwnedPlaylists): a tap on one appends the track (AppendTracksToPlaylist). Its "new playlist" button opens the
 * create screen, which creates the playlist (CreatePlaylist) and appends the track; a name left blank is no error, the
 * default title names the playlist.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MusicPlaylistsTest {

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
    fun aTapOnAnOwnPlaylistAppendsTheTrack() {
        val screen = openAddToPlaylist(openMain(), "Meine Playlist 1")
        var row: android.view.View? = null
        waitUntil { screen.requireView().apply { layOut() }.findText("Sommer")?.clickableAncestor()?.also { row = it } != null }
        row!!.performClick()
        waitUntil { storedTracks("Sommer")?.contains("3135554") == true }
    }

    @Test
    fun newPlaylistWithABlankNameIsCreatedUnderTheDefaultTitleWithTheTrack() {
        val activity = openMain()
        val screen = openAddToPlaylist(activity, "Meine Playlist 2")
        screen.requireView().findViewById<android.view.View>(R.id.btnCreateNewPlaylist)!!.performClick()
        waitUntil { activity.shown() is MusicPlaylistCreateUpdateFragment }
        val create = activity.shown().requireView()
        create.findViewById<EditText>(CreateR.id.etTitle)!!.setText("  ")
        create.findViewById<android.view.View>(CreateR.id.btnApply)!!.performClick()
        waitUntil { storedTracks("Meine Playlist 2") == listOf("3135554") }
    }

    /** The Music sub-tab (its page signs the guest in to the music API), then the track menu's "add to playlist". */
    private fun openAddToPlaylist(activity: MainActivity, defaultTitle: String): MusicAddToPlaylistFragment {
        val tabs = { activity.requireViewById<TabLayout>(de.elletec.plus.R.id.tlDiscover) }
        waitUntil { tabs().tabCount == 5 }
        tabs().getTabAt(1)!!.select()
        waitUntil { activity.shownDiscoverPage() is MusicDiscoverFragment }
        activity.navigationHandler.onNavigate(NavigationTarget.Mobile.MusicAddToPlaylist(defaultTitle, listOf("3135554")))
        waitUntil { activity.shown() is MusicAddToPlaylistFragment }
        return activity.shown() as MusicAddToPlaylistFragment
    }

    /** The track ids of the stand-in's playlist titled [title] (null while there is none). */
    private fun storedTracks(title: String): List<Any?>? {
        val data = backend!!.graphql("music", "{ playlists { title rawTracks { trackId } } }")["data"] as Map<*, *>
        val playlist = (data["playlists"] as List<*>).map { it as Map<*, *> }.firstOrNull { it["title"] == title } ?: return null
        return (playlist["rawTracks"] as List<*>).map { (it as Map<*, *>)["trackId"] }
    }
}
