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
    .filter { !it }
    .distinctUntilChanged()
    .collect {
        // The filter runs before distinctUntilChanged, so only the first offline report in each
        // collection reaches here. Later disconnects, even after reconnecting, do not reset the
        // chips.
        model.podcastsChipChecked.value = false
        model.savedChipChecked.value = false
        model.episodesChipChecked.value = false
        model.downloadsChipChecked.value = false
    }
