package de.seltato.everest

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.seltato.everest.adapter.CoverFlowAdapter
import de.seltato.everest.controller.UserDataController
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.model.TeaserType
import de.seltato.everest.model.json.Format
import de.seltato.everest.model.json.Movie
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.tvnow.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The user's favourite formats: an episode counts by its format, and toggling adds or removes the format; a format
 * saved on its detail page is the user's at the stand-in, so the next sign-in lists it in My content.
 */
@RunWith(SeltatoTestRunner::class)
@Config(shadows = [ShadowPlayServices::class, ShadowWidevine::class, ShadowAdScript::class], instrumentedPackages = ["com.google.android.gms.common"])
class EverestFavoritesTest {

    /** The stand-in keeps the user's favourites for the run, the program the user in process-wide preferences. */
    @After
    fun forgetFavoriteAndSignOut() {
        await(NetworkServiceClient.everestService.deleteFavouriteFormat("u1", 101))
        NetworkServiceClient.logout()
    }

    private fun formatTeaser(id: String, title: String) = Teaser().apply {
        type = TeaserType.Format
        format = Format(id = id, title = title)
    }

    private fun episodeTeaser(formatId: String, title: String) = Teaser().apply {
        type = TeaserType.Episode
        movie = Movie().apply { format = Format(id = formatId, title = title) }
    }

    @Test
    fun anEpisodeIsStoredAsItsFormatAndToggledBackByIt() {
        // favourites belong to the logged-in user
        await(NetworkServiceClient.login("zuschauer@example.org", "geheim123", "device-1")).getOrThrow()
        PrefsHelper.removePref("favorite_formats")

        // not a favourite yet: it is added (the answer is the state before the toggle)
        assertFalse(UserDataController.toggleFavorite(episodeTeaser("7", "Das schnelle Dinner")))
        assertFalse(UserDataController.toggleFavorite(formatTeaser("3", "alarm auf der Autobahn")))
        assertTrue(UserDataController.isFavorite(formatTeaser("7", "Das schnelle Dinner")))
        assertFalse(UserDataController.isFavorite(formatTeaser("8", "Anderes")))

        // stored as format teasers, sorted by title ignoring case
        val stored = PrefsHelper.getString("favorite_formats")!!
        assertTrue(stored.indexOf("alarm auf der Autobahn") < stored.indexOf("Das schnelle Dinner"))

        // the format teaser removes the favourite the episode added
        assertTrue(UserDataController.toggleFavorite(formatTeaser("7", "Das schnelle Dinner")))
        assertFalse(UserDataController.isFavorite(episodeTeaser("7", "Das schnelle Dinner")))
        assertEquals(true, UserDataController.isFavorite(formatTeaser("3", "alarm auf der Autobahn")))
    }

    @Test
    fun aFormatSavedWithMerkenIsListedInMyContentAfterSigningOutAndInAgain() {
        val main = startMain()
        signIn()
        openTeaser(main, 0)
        // the page's header names its current episode, whose format MERKEN saves
        waitFor { !main.findViewById<TextView>(R.id.detailHeaderTitle)?.text.isNullOrEmpty() }
        main.findViewById<View>(R.id.detailAddToFavoritesContainer)!!.performClick()
        assertEquals("ENTFERNEN", main.findViewById<TextView>(R.id.detailFavoriteTextView)!!.text.toString())
        // the stand-in has taken it (the request runs in the background)
        waitFor { await(NetworkServiceClient.everestService.loadFavoriteFormats("u1")).getOrNull()?.teasers?.isNotEmpty() == true }

        NetworkServiceClient.logout()
        signIn()
        main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView)!!.selectedItemId = R.id.navigation_mycontent
        // its first row, the favourites, shows the format's tile
        val myContent = main.findViewById<RecyclerView>(R.id.myContentRecyclerview)!!
        val favorites = { views(myContent).filterIsInstance<RecyclerView>().firstOrNull { it !== myContent && it.childCount > 0 } }
        waitFor { favorites() != null }
        assertEquals(listOf("Alarm auf der Autobahn"), (favorites()?.adapter as? CoverFlowAdapter)?.teasers?.map { it.format?.title })
    }
}
