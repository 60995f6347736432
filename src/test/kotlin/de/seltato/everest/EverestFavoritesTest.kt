package de.seltato.everest

import de.seltato.everest.controller.UserDataController
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.model.TeaserType
import de.seltato.everest.model.json.Format
import de.seltato.everest.model.json.Movie
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.shared.utils.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The user's favourite formats: an episode counts by its format, and toggling adds or removes the format. */
@RunWith(SeltatoTestRunner::class)
class EverestFavoritesTest {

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
}
