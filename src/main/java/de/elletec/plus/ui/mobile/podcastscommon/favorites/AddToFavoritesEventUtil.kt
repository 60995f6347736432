package de.elletec.plus.ui.mobile.podcastscommon.favorites

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.withIndex

/**
 * Contains a helper function to create a flow that respects the loading state of the ViewModel when the Add to favorites Button is clicked.
 *
 * Ensures that the Add to Favorites event is only passed on when the ViewModel is
 * not in a loading state.
 */
object AddToFavoritesEventUtil {

    /**
     * @param viewModelIsLoading A Flow emitting the loading state of the ViewModel.
     * @param onAddToFavoritesEventReceived A Flow of Add to Favorites events.
     * @return Flow that respects the ViewModel loading state.
     */
    fun createOnAddToFavoritesEventReceivedFlow(
        viewModelIsLoading: Flow<Boolean>,
        onAddToFavoritesEventReceived: Flow<String>,
    ): Flow<String> = flow {
        // Pairs each event with the latest loading state. Nothing is emitted until both flows have
        // emitted once. After that, an emission from either flow produces a new pair.
        var lastEmittedIndex = -1
        onAddToFavoritesEventReceived.withIndex().combine(viewModelIsLoading) { event, isLoading ->
            event to isLoading
        }.collect { (event, isLoading) ->
            if (!isLoading && event.index != lastEmittedIndex) {
                lastEmittedIndex = event.index
                emit(event.value)
            }
        }
    }
}
