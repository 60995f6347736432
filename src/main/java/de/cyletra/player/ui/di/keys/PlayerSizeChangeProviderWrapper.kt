/*
 * Wraps PlayerSizeChangedProvider in a data class exposing its player-size flow of nullable
 * Booleans.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.pip.PlayerSizeChangedProvider

import kotlinx.coroutines.flow.Flow

data class PlayerSizeChangeProviderWrapper(
    val observePlayerSize: Flow<Boolean?>,
) {
    constructor(fromProvider: PlayerSizeChangedProvider) : this(
        observePlayerSize = fromProvider.observePlayerSize(),
    )
}
