package de.elletec.plus.ui.mobile.favorites.watch.library

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.watch.watchvod.downloads.downloadData
import de.elletec.plus.functionality.watch.watchvod.downloads.signIn
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.favorites.fragment.FavoritesFragment
import de.elletec.plus.ui.mobile.favorites.watch.WatchFavoritesRowFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job L1 (the watch library) from the program's start, signed in as a subscriber: the Library tab's watch row title
 * opens the watch library (FavoritesWatch -> WatchFavoritesLibraryFragment), which lists the account's saved movie
 * and series (getFavoritesV3 for movies and formats) in a row each, under the row titles of their kind.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class WatchFavoritesLibraryTest {

    /**
     * Held in the companion so that every test of the class shares one backend.
     */
    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(downloadData(uid = true))
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun theWatchRowTitleOpensTheLibraryWithTheSavedItems() {
        val activity = openMain()
        activity.signIn()

        activity.requireViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navFavoritesGraph
        waitUntil { activity.shown() is FavoritesFragment }
        val hub = activity.shown() as FavoritesFragment
        // A lambda, so each call looks the row fragment up again instead of keeping a binding from
        // an earlier lookup; single() throws if the hub holds no such fragment or more than one.
        val row = { hub.childFragmentManager.fragments.filterIsInstance<WatchFavoritesRowFragment>().single().binding.teaserRow }
        // Lays the hub out before each check so that isShown and findText see the current views;
        // waiting for the movie's title means the row has loaded before its title is tapped.
        waitUntil { hub.requireView().layOut(); row().root.isShown && row().root.findText("Der lange Sommer") != null }
        row().viewSectionTitle.root.performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.watchFavoritesLibraryFragment }

        val list = activity.shown().requireView().requireViewById<RecyclerView>(R.id.rvFavoritesTeaser)
        waitUntil { list.layOut(); list.visibleTexts().containsAll(listOf("Der lange Sommer", "Die Küstenwache")) }
        val titles = listOf(R.string.watch_favorite_movies_teaser, R.string.watch_favorite_series_teaser).map { activity.getString(it) }
        // Keeps only the two headings from the visible texts, so the check passes only if each
        // heading appears exactly once, movies before series; an order such as [series, movies],
        // or a repeated heading, fails.
        assertEquals(titles, list.visibleTexts().filter { it in titles })
        // With saved items present, the empty page must stay GONE.
        assertEquals(View.GONE, activity.shown().requireView().requireViewById<View>(R.id.clEmptyPage).visibility)
        activity.finish()
    }
}
