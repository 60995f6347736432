/*
 * Builds an add-to-favorites event handler for a music item, gated on Deezer auth and screen
 * state, and delegates AddToFavoritesEventHandling to the injected provider. provide derives a
 * trigger flow and passes it, together with the caller's inputs, to createHandler, then returns
 * this provider.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.player.deezerauth.GetDeezerAuthTokenStateUseCase
import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import de.elletec.plus.functionality.shared.favorites.AddToFavoritesEventHandlerProvider
import de.elletec.plus.functionality.shared.favorites.AddToFavoritesEventHandling
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class AddToFavoritesEventHandlerMusicProvider @Inject constructor(
    private val deezerAuthTokenState: GetDeezerAuthTokenStateUseCase,
    private val eventHandlerProvider: AddToFavoritesEventHandlerProvider
) : AddToFavoritesEventHandling by eventHandlerProvider {

    fun provide(
        musicItemId: String,
        shouldAddToFavorites: Boolean,
        isFavorite: Flow<Boolean>,
        canAccessMusic: Flow<Boolean>,
        isRefreshing: Flow<Boolean>,
        scope: CoroutineScope,
        performAddToFavorites: (musicId: String) -> Unit,
    ) = apply {
        // Emits Unit whenever music is accessible and no refresh is running, but only once auth
        // has been UP_TO_DATE at least once. combine waits for a first value from each flow, and
        // the filtered auth flow emits only UP_TO_DATE values, so nothing fires before auth
        // reaches that state. After that, later non-UP_TO_DATE states are filtered out and do not
        // stop emissions.
        val canStartHandlingFavoriteEvent = combine(
            deezerAuthTokenState.observeState()
                .filter { it == DeezerAuthTokenState.UP_TO_DATE },
            canAccessMusic,
            isRefreshing
        ) { _,
            isMusicFeatureAvailable,
            isPullToRefreshLoading ->
            isMusicFeatureAvailable && !isPullToRefreshLoading
        }.filter { it }.map { }

        eventHandlerProvider.createHandler(
            musicItemId,
            shouldAddToFavorites,
            isFavorite,
            canStartHandlingFavoriteEvent,
            scope,
            performAddToFavorites
        )
    }
}
