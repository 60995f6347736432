/*
 * Wraps PlayerEndOfContentReachedUseCase in a data class holding a function that maps an optional
 * Int to a Boolean flow.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.pppdata.playerUiRemoteConfig.PlayerEndOfContentReachedUseCase

import kotlinx.coroutines.flow.Flow

data class PlayerEndOfContentReachedUseCaseWrapper(
    val reached: (Int?) -> Flow<Boolean>,
) {
    constructor(fromUseCase: PlayerEndOfContentReachedUseCase) : this(
        reached = fromUseCase::invoke,
    )
}
