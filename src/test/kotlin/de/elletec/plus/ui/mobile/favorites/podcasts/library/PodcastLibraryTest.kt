package de.elletec.plus.ui.mobile.favorites.podcasts.library

import com.google.android.material.bottomnavigation.BottomNavigationView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.signInFromLoginScreen
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.favorites.fragment.FavoritesFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job G8 from the program's start against the stand-in backend, whose favourites hold the podcast "Hörbar Wissen":
 * signed in, the Library tab's podcast target (FavoritesPodcast, what its podcast row title and chip send) opens the podcast library (PodcastFavoritesLibraryFragment), which
 * lists the saved podcast.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class PodcastLibraryTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // the token's uid claim names the default profile, as in the other signed-in hub tests
            backend = StandInHost.start(StandInHost.data { data ->
                @Suppress("UNCHECKED_CAST")
                (((data["rest"] as MutableMap<String, Any?>)["auth"] as MutableMap<String, Any?>)["claims"] as MutableMap<String, Any?>)["uid"] = "profile-1"
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun theRowsTargetOpensTheLibraryWithTheSavedPodcast() {
        val activity = openMain()
        val nav = activity.navController()
        activity.signInFromLoginScreen()

        activity.requireViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navFavoritesGraph
        waitUntil { activity.shown() is FavoritesFragment }
        // the target the hub's podcast row title and chip send
        (activity.shown() as FavoritesFragment).navigationHandler.onNavigate(NavigationTarget.Mobile.FavoritesPodcast())
        waitUntil { nav.currentDestination?.id == R.id.podcastFavoritesLibraryFragment }

        val library = activity.shown() as PodcastFavoritesLibraryFragment
        val list = library.binding.favoritesTeaserList
        waitUntil(40_000) { list.layOut(); "Hörbar Wissen" in list.visibleTexts() }
        assertTrue(list.visibleTexts().toString(), activity.getString(R.string.podcast_library_saved_title) in list.visibleTexts())
    }
}
