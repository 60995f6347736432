package de.elletec.plus.ui.mobile.search

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.clickableAncestor
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.texts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.main.MainActivity
import de.elletec.plus.ui.mobile.search.suggestions.SuggestionsData
import kotlinx.coroutines.flow.StateFlow
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job J1 from the program's start against the stand-in backend: MainActivity's Search tab. A term typed into the
 * toolbar's search field first shows the stand-in's suggestions; submitted, it gives the result rows of the data,
 * drawn as the search's own result rows under the banner (its toggle on), and a result's tap opens its details page;
 * clearing the field drops the results; a term that matches nothing shows the no-results hint. Without a term the hero
 * teasers (their toggle on, the search's music page) show, and a teaser's tap opens its playlist. With the backend
 * stopped the search shows its error (also after an earlier term's rows, which it replaces), which its button or a new
 * term ends by searching again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class SearchScreenTest {

    companion object {
        private var backend: StandInBackend? = null

        /** The shipped data with the search's hero teasers and banner switched on, and the search's music page. */
        private val data = StandInHost.data { data ->
            @Suppress("UNCHECKED_CAST")
            val toggles = (data["rest"] as MutableMap<String, Any?>)["toggles"] as MutableList<Any?>
            toggles += mapOf("name" to "android_search_hero_teaser_availability", "enabled" to true)
            toggles += mapOf("name" to "android_search_banner_availability", "enabled" to true)
            @Suppress("UNCHECKED_CAST")
            val musicPages = (data["main"] as MutableMap<String, Any?>)["musicPages"] as MutableList<Any?>
            musicPages += mapOf(
                "__typename" to "MusicPage",
                "id" to "search",
                "teaserRows" to listOf(
                    mapOf(
                        "__typename" to "MusicTeaserRow",
                        "id" to "Entdecken",
                        "content" to listOf(
                            mapOf(
                                "__typename" to "MusicTeaserEditorial",
                                "rrn" to "908622996",
                                "title" to "Herbst",
                                "subTitleOne" to "Playlist",
                                "subTitleTwo" to "Nordlicht",
                                "element" to mapOf(
                                    "__typename" to "MusicPlaylist",
                                    "images" to listOf(mapOf("url" to "{base}/img/music-cover.png", "size" to "large")),
                                ),
                            ),
                        ),
                    ),
                ),
            )
        }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(data)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun aSubmittedTermShowsTheMatchingRowsAndAnUnknownTermTheNoResultsHint() {
        val (activity, fragment) = openSearch()
        val model = fragment.viewModel()
        val view = fragment.requireView()
        val searchView = activity.searchView()

        searchView.setQuery("Somm", false)
        var suggestions: SuggestionsData? = null
        waitUntil { (model.suggestionsData() as StateFlow<SuggestionsData?>).value?.takeIf { it.searchTerm == "Somm" }?.also { suggestions = it } != null }
        assertTrue("$suggestions", suggestions!!.searchSuggestions.any { it.text == "Der lange Sommer" })
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.cvSearchSuggestions).visibility)

        searchView.setQuery("Sommer", true)
        waitUntil { model.searchResults.value?.teaserRows != null }
        val rows = model.searchResults.value!!.teaserRows
        assertEquals(listOf("WATCH__MOVIE"), rows.map { it.headline })
        assertEquals("Der lange Sommer", ((rows.single().widgets.single() as TeaserWidgetWatchWithMetaInfo).teaserWidgetWatch as TeaserWidgetMovie).title)

        // the banner (its toggle on) stands first in the result list, over the rows
        val list = view.requireViewById<RecyclerView>(R.id.rvTeaserResults)
        var bannerTexts = emptyList<String>()
        waitUntil({ bannerTexts }) {
            view.layOut()
            val banner = list.getChildAt(0)?.requireViewById<ComposeView>(R.id.cvSearchBanner)
            bannerTexts = banner?.semantics()?.texts().orEmpty()
            "Football" in bannerTexts
        }

        searchView.setQuery("", false)
        waitUntil { view.requireViewById<View>(R.id.nsvRecommendations).visibility == View.VISIBLE }
        assertEquals(null, model.searchResults.value)
        assertEquals(View.GONE, list.visibility)

        searchView.setQuery("Quxbaz", true)
        waitUntil { view.requireViewById<View>(R.id.tvNoResultsHint).visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)

        // a result's tap opens its details page
        searchView.setQuery("Sommer", true)
        var tile: View? = null
        waitUntil {
            view.layOut()
            tile = list.findText("Der lange Sommer")?.clickableAncestor()
            tile != null
        }
        tile!!.performClick()
        waitUntil { activity.navController().currentDestination?.id == de.elletec.plus.R.id.movieDetailsFragment }
        assertEquals(rows.single().widgets.single().id, activity.navController().currentBackStackEntry!!.arguments!!.getString("movieId"))
    }

    @Test
    fun withoutATermTheHeroTeasersShowAndATeaserOpensItsPlaylist() {
        val (activity, fragment) = openSearch()
        val hero = fragment.requireView().requireViewById<ComposeView>(R.id.cvHeroTeaserPhone)
        var teaser: SemanticsNode? = null
        waitUntil({ hero.semantics()?.texts() }) {
            fragment.requireView().layOut()
            teaser = hero.semantics()?.clickableWith("Herbst")
            teaser != null
        }
        teaser!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { activity.navController().currentDestination?.id == de.elletec.plus.R.id.musicPlaylistDetailsFragment }
        assertEquals("908622996", activity.navController().currentBackStackEntry!!.arguments!!.getString("playlistId"))
    }

    @Test
    fun withTheBackendStoppedTheSearchShowsItsErrorAndANewTermOrItsButtonSearchesAgain() {
        val (activity, fragment) = openSearch()
        val view = fragment.requireView()
        val error = view.requireViewById<ComposeView>(R.id.cvSearchError)
        val list = view.requireViewById<RecyclerView>(R.id.rvTeaserResults)
        val refresh = activity.getString(R.string.refresh)
        // the error shows, with its button, and no rows nor the no-results hint
        fun errorShown() {
            waitUntil({ error.semantics()?.texts() }) {
                view.layOut()
                error.visibility == View.VISIBLE && error.semantics()?.clickableWith(refresh) != null
            }
            assertEquals(View.GONE, list.visibility)
            assertEquals(View.GONE, view.requireViewById<View>(R.id.tvNoResultsHint).visibility)
        }
        // the rows of [title] show, and no error
        fun rowsShown(title: String) = waitUntil({ error.semantics()?.texts() }) {
            view.layOut()
            error.visibility == View.GONE && list.visibility == View.VISIBLE && list.findText(title) != null
        }

        backend!!.stop()
        try {
            activity.searchView().setQuery("Sommer", true)
            errorShown()
        } finally {
            backend = StandInHost.start(data)
        }
        // a new term (not the error's button) searches without the error
        activity.searchView().setQuery("Nachtfahrt", true)
        rowsShown("Nachtfahrt")

        // a failed search after earlier rows shows the error, not the earlier term's rows
        backend!!.stop()
        try {
            activity.searchView().setQuery("Kleine", true)
            errorShown()
        } finally {
            backend = StandInHost.start(data)
        }
        var retry: SemanticsNode? = null
        waitUntil {
            view.layOut()
            retry = error.semantics()?.clickableWith(refresh)
            retry != null && retry!!.config.getOrNull(SemanticsProperties.Disabled) == null
        }
        retry!!.config[SemanticsActions.OnClick].action!!.invoke()
        rowsShown("Kleine Helden")
    }

    /** From the start: the bottom navigation's Search tab opens the search screen. */
    private fun openSearch(): Pair<MainActivity, SearchFragment> {
        val activity = openMain()
        StandInHost.composeResumed()
        activity.requireViewById<BottomNavigationView>(de.elletec.plus.R.id.bottom_nav).selectedItemId = de.elletec.plus.R.id.navSearchGraph
        waitUntil { (activity.shown() as? SearchFragment)?.view != null }
        return activity to activity.shown() as SearchFragment
    }

    /** The search field the Search tab puts into MainActivity's toolbar. */
    private fun MainActivity.searchView(): SearchView {
        var view: SearchView? = null
        waitUntil {
            view = requireViewById<Toolbar>(de.elletec.plus.R.id.toolbar).menu.findItem(R.id.menuItemSearch)?.actionView as? SearchView
            view != null
        }
        return view!!
    }

    private fun SearchFragment.viewModel(): SearchViewModel =
        androidx.lifecycle.ViewModelProvider(this)[SearchViewModel::class.java]

    private fun ComposeView.semantics(): SemanticsNode? = (getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode

    /** The node that takes a tap and shows [text]. */
    private fun SemanticsNode.clickableWith(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null && text in texts()) this
        else children.firstNotNullOfOrNull { it.clickableWith(text) }
}
