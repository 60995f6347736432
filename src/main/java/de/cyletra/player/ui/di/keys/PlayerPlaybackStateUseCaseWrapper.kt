/*
 * Wraps PlayerPlaybackStateUseCase in a data class exposing its playback-state flow, whose
 * elements may be null.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.pppdata.playerUiRemoteConfig.PlayerPlaybackStateUseCase

import kotlinx.coroutines.flow.Flow

data class PlayerPlaybackStateUseCaseWrapper(
    val playbackState: Flow<PlayerUiPlaybackState?>,
) {
    constructor(fromUseCase: PlayerPlaybackStateUseCase) : this(
        playbackState = fromUseCase.observePlaybackState(),
    )
}
