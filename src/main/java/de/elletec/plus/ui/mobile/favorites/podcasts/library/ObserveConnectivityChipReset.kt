/*
 * Clears the four filter chips on the library view model each time connectivity drops; the call
 * suspends for as long as the connectivity flow keeps emitting, so it needs a long-lived
 * coroutine.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Reset all filter chips whenever the connectivity state reports `false`.
 */
internal suspend fun observeConnectivityChipReset(
    getConnectivityStateUseCase: de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase,
    model: PodcastFavoritesLibraryViewModel,
) = getConnectivityStateUseCase.observeConnectivityState()
    .distinctUntilChanged()
    .filter { !it }
    .collect {
        // Thanks to distinctUntilChanged, a run of repeated offline reports resets the chips only
        // once.
        model.podcastsChipChecked.value = false
        model.savedChipChecked.value = false
        model.episodesChipChecked.value = false
        model.downloadsChipChecked.value = false
    }
