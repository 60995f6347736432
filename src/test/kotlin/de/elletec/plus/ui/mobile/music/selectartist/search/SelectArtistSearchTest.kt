package de.elletec.plus.ui.mobile.music.selectartist.search

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.clickableAncestor
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.shown
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.main.MainActivity
import de.elletec.plus.ui.mobile.music.selectartist.R
import de.elletec.plus.ui.mobile.music.selectartist.SelectArtistFragment
import de.elletec.plus.ui.mobile.music.selectartist.openSelection
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job F10's search from the program's start against the stand-in backend: signed in, the artist selection's search
 * field opens SelectArtistSearchFragment; the query typed in its toolbar lists the artists the music API's search
 * (GetPreferenceArtistsSearch) finds, and a tap hands the artist back to the selection, where it stands picked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class SelectArtistSearchTest {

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
    fun theQueryListsTheFoundArtistsAndAPickComesBackSelected() {
        val activity = openSelection().requireActivity() as MainActivity
        // the search field's focus opens the search, whose toolbar search view takes the query
        (activity.shown() as SelectArtistFragment).requireView().requireViewById<View>(R.id.etSearchInput).requestFocus()
        var search: SelectArtistSearchFragment? = null
        waitUntil { (activity.shown() as? SelectArtistSearchFragment)?.takeIf { it.isResumed }?.also { search = it } != null }
        var field: SearchView? = null
        waitUntil { (activity.requireViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menuItemSearch)?.actionView as? SearchView).also { field = it } != null }
        field!!.setQuery("Klang", true)
        val list = search!!.requireView().requireViewById<RecyclerView>(R.id.rvSearchResult)
        waitUntil { list.apply { layOut() }.findText("Lena Klang") != null }
        list.findText("Lena Klang")!!.clickableAncestor()!!.performClick()

        // back on the selection, the artist picked in the search stands selected
        var selection: SelectArtistFragment? = null
        waitUntil { (activity.shown() as? SelectArtistFragment)?.takeIf { it.view != null }?.also { selection = it } != null }
        waitUntil { selection!!.requireView().apply { layOut() }.findText("Lena Klang")?.clickableAncestor()?.isActivated == true }
    }
}
