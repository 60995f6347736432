package de.elletec.plus.ui.mobile.search

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import de.elletec.plus.RtlPlusWrongAppUsedActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.start.StandInHost
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.search.suggestions.SuggestionsData
import kotlinx.coroutines.flow.StateFlow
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
 * typed into the Search tab's field and submitted gives the result rows of the stand-in's data, drawn as the
 * search's own result rows; tapping a result asks for its details page (the movie details screen is not in the
 * build yet, so the test's navigation handler records the target instead); clearing the field drops the results;
 * a term that matches nothing shows the no-results hint. A typed, not yet submitted term first shows the stand-in's
 * suggestions. The fragment is hosted by the app's own Hilt activity.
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
        val targets = mutableListOf<NavigationTarget>()
        // After Hilt's injection (onAttach), before the view connects the view model's navigation to the handler.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                (f as? SearchFragment)?.navigationHandler = object : NavigationHandler {
                    override fun onNavigate(navigationTarget: NavigationTarget) {
                        targets += navigationTarget
                    }
                }
            }
        }, false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val model = ViewModelProvider(fragment)[SearchViewModel::class.java]
        val searchView = toolbarSearchView(activity)

        searchView.setQuery("Somm", false)
        val suggestions = waitFor { (model.suggestionsData() as StateFlow<SuggestionsData?>).value }
        assertEquals("Somm", suggestions.searchTerm)
        assertEquals(true, suggestions.searchSuggestions.any { it.text == "Der lange Sommer" })
        assertEquals(View.VISIBLE, fragment.view!!.findViewById<View>(R.id.cvSearchSuggestions)!!.visibility)

        searchView.setQuery("Sommer", true)
        val rows = waitFor { model.searchResults.value?.teaserRows }
        assertEquals(listOf("WATCH__MOVIE"), rows.map { it.headline })
        assertEquals("Der lange Sommer", ((rows.single().widgets.single() as TeaserWidgetWatchWithMetaInfo).teaserWidgetWatch as TeaserWidgetMovie).title)
        assertEquals(View.VISIBLE, fragment.view!!.findViewById<View>(R.id.rvTeaserResults)!!.visibility)

        val tile = waitFor { findText(fragment.view!!, "Der lange Sommer") }
        assertEquals(true, findText(fragment.view!!, "Search result video movies") != null)
        generateSequence(tile as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val target = waitFor { targets.firstOrNull() } as NavigationTarget.Mobile.MovieDetails
        assertEquals("Sommer", target.query)
        assertEquals(rows.single().widgets.single().id, target.movieId)

        searchView.setQuery("", false)
        waitFor { fragment.view!!.findViewById<View>(R.id.nsvRecommendations)!!.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(null, model.searchResults.value)
        assertEquals(View.GONE, fragment.view!!.findViewById<View>(R.id.rvTeaserResults)!!.visibility)

        searchView.setQuery("Quxbaz", true)
        waitFor { fragment.view!!.findViewById<View>(R.id.tvNoResultsHint)!!.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, fragment.view!!.findViewById<View>(R.id.rvTeaserResults)!!.visibility)
    }

    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** The host activity has no toolbar: its options menu is built the way a toolbar would build it. */
    private fun toolbarSearchView(activity: AppCompatActivity): SearchView {
        shadowOf(Looper.getMainLooper()).idle()
        val menu = MenuBuilder(activity)
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
        return menu.findItem(R.id.menuItemSearch).actionView as SearchView
    }

    /** Lets the app work (main looper and its clock, background threads) until [value] gives something. */
    private fun <T : Any> waitFor(waitMs: Long = 10_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + waitMs
        while (System.currentTimeMillis() < end) {
            // Advances the main looper's clock too, so frames (layout of the result lists) run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
