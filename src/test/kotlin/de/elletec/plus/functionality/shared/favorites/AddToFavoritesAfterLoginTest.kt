/*
 * Builds an AddToFavoritesEventHandler for one item. Each of its gates is given as a single-value
 * flow: the favourite flag, the privacy centre state, finished login and extra conditions. The add
 * action only records the item id. The tests read the handler's event flow and its state to see
 * whether the bookmark is published, added once, or never offered.
 */
package de.elletec.plus.functionality.shared.favorites

import de.elletec.plus.functionality.tracking.consent.entities.PrivacyCenterDisplayState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test

/** A bookmark asked for before sign-in is added once the privacy centre and the login are done. */
class AddToFavoritesAfterLoginTest {

    /**
     * Login and the extra conditions are always met here, so only the favourite flag and the
     * privacy centre state decide the outcome.
     */
    private fun handler(isFavorite: Boolean, privacy: PrivacyCenterDisplayState, added: MutableList<String>) =
        AddToFavoritesEventHandler(
            itemId = "rrn:movie:1",
            shouldAddToFavorites = true,
            isFavorite = MutableStateFlow(isFavorite),
            privacyCenterDisplayState = flowOf(privacy),
            authenticationFinished = flowOf(true),
            additionalConditionsMet = flowOf(Unit),
            scope = CoroutineScope(Dispatchers.Unconfined),
            performAddToFavorites = { added += "rrn:movie:1" },
        )

    @Test
    fun pendingBookmarkIsPublishedThenAddedOnce() = runBlocking {
        val added = mutableListOf<String>()
        val handler = handler(isFavorite = false, privacy = PrivacyCenterDisplayState.CLOSED, added = added)
        // The pending item id is the first event published.
        assertEquals("rrn:movie:1", handler.observeAddToFavoritesEvents().first())
        assertEquals(AddToFavoritesEventHandler.State.PUBLISHED, handler.state)
        // An event for a different id is ignored, and repeating the matching id adds the item only
        // once.
        handler.handleAddToFavoritesEvent("rrn:movie:other")
        handler.handleAddToFavoritesEvent("rrn:movie:1")
        handler.handleAddToFavoritesEvent("rrn:movie:1")
        assertEquals(listOf("rrn:movie:1"), added)
        assertEquals(AddToFavoritesEventHandler.State.HANDLED, handler.state)
    }

    @Test
    fun nothingIsPublishedForAFavouriteOrWhilePrivacyCentreIsOpen() = runBlocking {
        val already = handler(isFavorite = true, privacy = PrivacyCenterDisplayState.NOT_REQUIRED, added = mutableListOf())
        // withTimeoutOrNull returns null when nothing is published within 100 ms; an item that is
        // already a favourite needs no event at all.
        assertEquals(null, withTimeoutOrNull(100) { already.observeAddToFavoritesEvents().first() })
        assertEquals(AddToFavoritesEventHandler.State.NOT_REQUIRED, already.state)

        // With the privacy centre still SHOWN the handler waits and stays IDLE.
        val waiting = handler(isFavorite = false, privacy = PrivacyCenterDisplayState.SHOWN, added = mutableListOf())
        assertEquals(null, withTimeoutOrNull(100) { waiting.observeAddToFavoritesEvents().first() })
        assertEquals(AddToFavoritesEventHandler.State.IDLE, waiting.state)
    }
}
