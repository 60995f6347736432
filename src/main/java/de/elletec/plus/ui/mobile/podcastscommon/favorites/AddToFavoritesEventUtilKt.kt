@file:JvmName("AddToFavoritesEventUtilKt")

package de.elletec.plus.ui.mobile.podcastscommon.favorites

import androidx.fragment.app.Fragment
import de.elletec.plus.ui.common.general.observeWithFragment
import kotlinx.coroutines.flow.Flow

/**
 * Util function which ensures that the Add to Favorites event is only handled when the ViewModel is
 * not in a loading state.
 *
 * @param viewModelIsLoading ViewModel isLoading state Flow.
 * @param onAddToFavoritesEventReceived Flow of Add to Favorites events.
 * @param onAddToFavoritesEvent Handle the click event.
 */
fun Fragment.observeAddToFavoritesEvent(
    viewModelIsLoading: Flow<Boolean>,
    onAddToFavoritesEventReceived: Flow<String>,
    onAddToFavoritesEvent: suspend (String) -> Unit,
) {
    // The handler only receives episode ids from createOnAddToFavoritesEventReceivedFlow, so an id
    // paired with a true loading state never reaches it.
    observeWithFragment(
        AddToFavoritesEventUtil.createOnAddToFavoritesEventReceivedFlow(
            viewModelIsLoading,
            onAddToFavoritesEventReceived,
        ),
        onAddToFavoritesEvent,
    )
}
