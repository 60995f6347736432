package de.elletec.plus.ui.mobile.search

import android.os.Looper
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import de.elletec.plus.RtlPlusWrongAppUsedActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.start.StandInHost
import de.elletec.plus.stub.backend.StandInBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job J1 under the real application (RtlApplication's Hilt component) against the stand-in backend: a term
 * typed into the Search tab's field and submitted gives the result rows of the stand-in's data; a term that
 * matches nothing shows the no-results hint. The fragment is hosted by the app's own Hilt activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class SearchScreenTest {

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
    fun aSubmittedTermShowsTheMatchingRowsAndAnUnknownTermTheNoResultsHint() {
        val activity: AppCompatActivity = Robolectric.buildActivity(RtlPlusWrongAppUsedActivity::class.java).setup().get()
        StandInHost.networkValidated()
        val fragment = SearchFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val model = ViewModelProvider(fragment)[SearchViewModel::class.java]
        val searchView = toolbarSearchView(activity)

        searchView.setQuery("Sommer", true)
        val rows = waitFor { model.searchResults.value?.teaserRows }
        assertEquals(listOf("WATCH__MOVIE"), rows.map { it.headline })
        assertEquals("Der lange Sommer", ((rows.single().widgets.single() as TeaserWidgetWatchWithMetaInfo).teaserWidgetWatch as TeaserWidgetMovie).title)
        assertEquals(View.VISIBLE, fragment.view!!.findViewById<View>(R.id.rvTeaserResults)!!.visibility)

        searchView.setQuery("Quxbaz", true)
        waitFor { fragment.view!!.findViewById<View>(R.id.tvNoResultsHint)!!.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, fragment.view!!.findViewById<View>(R.id.rvTeaserResults)!!.visibility)
    }

    /** The host activity has no toolbar: its options menu is built the way a toolbar would build it. */
    private fun toolbarSearchView(activity: AppCompatActivity): SearchView {
        shadowOf(Looper.getMainLooper()).idle()
        val menu = MenuBuilder(activity)
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
        return menu.findItem(R.id.menuItemSearch).actionView as SearchView
    }

    /** Lets the app work (main looper, background threads) until [value] gives something. */
    private fun <T : Any> waitFor(waitMs: Long = 10_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + waitMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
