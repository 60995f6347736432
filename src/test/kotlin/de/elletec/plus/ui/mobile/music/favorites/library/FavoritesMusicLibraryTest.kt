/*
 * Starts the app as a music subscriber whose favourite albums hold one album reference. It opens
 * the favourites tab through the bottom navigation, sends the FavoritesMusic target to the
 * favourites fragment's navigation handler, and checks the library screen that opens. The library
 * fragment's view model is read from its viewModel$delegate lazy backing field. Its uiState is
 * sampled with first() on each poll until an ALBUM row appears; then the row's titles, the offered
 * album chip and the list's visibility are asserted.
 */
package de.elletec.plus.ui.mobile.music.favorites.library

import com.google.android.material.bottomnavigation.BottomNavigationView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.musicSubscriber
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.common.music.favorites.FavoritesMusicLibraryUiState
import de.elletec.plus.ui.common.music.favorites.FavoritesMusicLibraryViewModel
import de.elletec.plus.ui.mobile.favorites.fragment.FavoritesFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job F11 from the program's start against the stand-in backend (a music subscriber whose favourites hold the album
 * "Weites Land"): the library hub's music target (FavoritesMusic, what its music chip and row header send) opens
 * FavoritesMusicLibraryFragment, whose rows hold the favourite album, with the album chip offered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class FavoritesMusicLibraryTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(StandInHost.data { data ->
                musicSubscriber(data)
                @Suppress("UNCHECKED_CAST")
                val favorites = (((data["music"] as Map<String, Any?>)["me"] as Map<String, Any?>)["favorites"]) as MutableMap<String, Any?>
                // Replaces the albums with a single reference entry; the backslash escapes
                // Kotlin's string template, so the key is literally $ref.
                favorites["albums"] = listOf(mapOf("\$ref" to "albums/302127"))
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun theLibraryListsTheFavouriteAlbum() {
        val activity = openMain()
        // Setting selectedItemId selects the favourites item the same way a tap on it would, which
        // is why the test then waits for FavoritesFragment to be shown.
        activity.requireViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navFavoritesGraph
        waitUntil { activity.shown() is FavoritesFragment }
        (activity.shown() as FavoritesFragment).navigationHandler.onNavigate(NavigationTarget.Mobile.FavoritesMusic)
        waitUntil { activity.navController().currentDestination?.id == R.id.favoritesMusicLibraryFragment }
        var library: FavoritesMusicLibraryFragment? = null
        // takeIf waits until the library fragment's view exists, since its binding is read at the
        // end.
        waitUntil { (activity.shown() as? FavoritesMusicLibraryFragment)?.takeIf { it.view != null }?.also { library = it } != null }
        val field = library!!.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
        val model = (field.get(library) as Lazy<*>).value as FavoritesMusicLibraryViewModel

        var rows: FavoritesMusicLibraryUiState.TeaserRows? = null
        // Polls for up to 40 000 ms; each pass blocks on the state uiState holds at that moment
        // and keeps it only if it is TeaserRows with an ALBUM row, so loading or empty states just
        // retry.
        waitUntil(40_000) {
            rows = runBlocking { model.uiState.first() } as? FavoritesMusicLibraryUiState.TeaserRows
            rows?.data?.any { it.id == "ALBUM" } == true
        }
        val albums = rows!!.data.first { it.id == "ALBUM" }
        assertEquals(listOf("Weites Land"), albums.widgets.map { (it as TeaserWidgetMusicStandard).title })
        // The filter's toString is the assertion message, so a failure lists the chips that were
        // offered.
        assertTrue(rows!!.musicFilter.toString(), rows!!.musicFilter.any { it.chip == FavoritesMusicLibraryViewModel.ChoiceChip.ALBUM })
        // the fragment shows the rows (the list, not the empty state)
        assertEquals(android.view.View.VISIBLE, library!!.binding.rvMusicFavorites.visibility)
    }
}
