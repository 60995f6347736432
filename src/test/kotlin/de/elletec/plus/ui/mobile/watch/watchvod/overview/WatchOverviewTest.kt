/*
 * Starts the app at its launcher activity, catches the intent that launcher starts and builds the
 * main activity from it. It then delivers the movies overview deep link and reads the Compose
 * screen's semantics tree. The screen is first checked for the highlight headline and the full
 * grid, then again after a genre chip's click action is invoked. The private helpers lay the
 * ComposeView out at a fixed size before every read, so lazy items are composed, and then search
 * the unmerged semantics tree depth first.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import de.elletec.plus.R
import de.elletec.plus.RtlPlusLauncherActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.texts
import de.elletec.plus.start.navController
import de.elletec.plus.start.texts
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import de.elletec.plus.start.waitUntil

/**
 * Job B2 from the program's start against the stand-in backend: the app's movies overview link
 * (app://local/watch/filme) opens OverviewFragment on the movies: the highlight row (GetOverviewMovies) and the
 * paged grid of all movies (GetWatchOverview); picking the genre chip "Thriller" pages the grid anew with that
 * genre only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class WatchOverviewTest {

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
    fun theMoviesOverviewShowsItsMoviesAndFiltersThemByGenre() {
        StandInHost.networkValidated()
        StandInHost.composeResumed()
        Robolectric.buildActivity(RtlPlusLauncherActivity::class.java).setup()
        var main: Intent? = null
        // The launcher itself is not inspected: only the next activity intent it started is kept
        // in main, and it is polled until the intent exists.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { main = it } != null }
        val controller = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        val activity = controller.get()
        val navController = activity.navController()

        // newIntent hands the link to the running main activity instead of creating a new one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://local/watch/filme")))
        waitUntil({ "at ${navController.currentDestination}" }) { navController.currentDestination?.id == R.id.watchOverviewMoviesFragment }
        val overview = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as OverviewFragment
        val screen = overview.requireView() as ComposeView

        // the highlight row, then the genre chips (all genres, the data's Drama and Thriller), then the grid of all movies
        val movies = listOf("Der lange Sommer", "Nachtfahrt", "Kleine Helden")
        val allGenres = overview.getString(de.elletec.plus.ui.mobile.watch.watchvod.overview.R.string.overview_default_genre)
        // The grid is what follows the all-genres chip and the two genre chips. For example, if
        // allGenres is at index 4, drop(7) skips it, Drama and Thriller, and the filter keeps only
        // movie titles, so the highlight row's titles before the chips are not counted.
        fun grid() = screen.texts().let { t -> t.drop(t.indexOf(allGenres) + 3).filter { it in movies } }
        waitUntil({ "texts ${screen.texts()}" }) { screen.texts().contains("Beliebte Filme") && grid() == movies }

        // The chip is matched by a node whose texts are exactly "Thriller".
        screen.root().clickable { it.texts() == listOf("Thriller") }!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil({ "texts ${screen.texts()}" }) { grid() == listOf("Nachtfahrt") }
        // The highlight row and its headline still show all three movies after filtering, so the
        // genre changes only the grid.
        assertTrue(screen.texts().containsAll(listOf("Beliebte Filme") + movies))
    }

    /**
     * Every call measures and lays out the view again at 1080 by 6000, so each read sees newly
     * composed items.
     */
    private fun ComposeView.root(): SemanticsNode {
        // the lazy lists compose their items once measured with a size
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
        return (getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    private fun ComposeView.texts(): List<String> = root().texts()

    /**
     * A node is returned before its children are searched, and null is returned when no clickable
     * node matches.
     */
    private fun SemanticsNode.clickable(match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null && match(this)) this
        else children.firstNotNullOfOrNull { it.clickable(match) }
}
