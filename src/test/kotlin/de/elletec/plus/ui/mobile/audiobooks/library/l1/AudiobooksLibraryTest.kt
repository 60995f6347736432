package de.elletec.plus.ui.mobile.audiobooks.library.l1

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.texts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.audiobooks.library.R as LibraryR
import de.elletec.plus.ui.mobile.favorites.fragment.FavoritesFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job H7 from the program's start against the stand-in backend (the data's audiobook a1 favourited): the library hub's
 * audiobook target (FavoritesAudiobooks, what its audiobook chip and row header send) opens AudiobooksLibraryFragment,
 * whose choice chip row and favourites row list the favourite.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class AudiobooksLibraryTest {

    /**
     * The backend is shared by the class; its data is edited once, before any test runs.
     */
    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // first throws NoSuchElementException if the data has no audiobook with this id. Both
            // the flat flag and the favourite object are set, so either field the app reads shows
            // the book as a favourite.
            backend = StandInHost.start(StandInHost.data { data ->
                @Suppress("UNCHECKED_CAST")
                val a1 = ((data["main"] as MutableMap<String, Any?>)["audiobooks"] as List<MutableMap<String, Any?>>).first { it["id"] == "rrn:audiobooks:prh:title:a1" }
                a1["isFavorite"] = true
                a1["favorite"] = mapOf("isFavorite" to true, "createdAt" to "2024-01-02T10:00:00Z")
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun theLibraryListsTheFavourite() {
        StandInHost.composeResumed()
        val activity = openMain()
        // Selecting the bottom navigation item switches the main screen to the favourites graph;
        // the wait below lets that fragment become the shown one.
        activity.requireViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navFavoritesGraph
        waitUntil { activity.shown() is FavoritesFragment }
        (activity.shown() as FavoritesFragment).navigationHandler.onNavigate(NavigationTarget.Mobile.FavoritesAudiobooks)
        // Waits until the navigation to the library destination has been done.
        waitUntil { activity.navController().currentDestination?.id == R.id.audiobooksLibraryFragment }
        var library: AudiobooksLibraryFragment? = null
        // The fragment is captured only once its view exists, because requireView below needs it.
        waitUntil { (activity.shown() as? AudiobooksLibraryFragment)?.takeIf { it.view != null }?.also { library = it } != null }

        // The cast expects the library's root view to be a ComposeView.
        val page = library!!.requireView() as ComposeView
        var texts = emptyList<String>()
        // each state the screen binds sets its content anew; the favourites row is lazy: its teasers compose when measured
        waitUntil(40_000) {
            // requestLayout comes first, so the following measure and layout are not skipped on
            // later rounds.
            page.requestLayout()
            // A fixed 1080×1920 size gives the lazy row room to compose its teasers.
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            page.layout(0, 0, 1080, 1920)
            // The unmerged semantics tree keeps each text node apart, so single titles can be
            // found in the list.
            texts = (page.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.texts()
            "Das stille Haus" in texts
        }
        // On failure, the message shows every text that was found.
        assertTrue(texts.toString(), activity.getString(LibraryR.string.audiobooks_favorited_audiobooks) in texts)
        assertTrue(texts.toString(), activity.getString(LibraryR.string.audiobooks_audiobooks_headline) in texts)
        // Finishing the activity keeps it from staying alive after the test.
        activity.finish()
    }
}
