/*
 * Wraps PlayerContentFinishedUseCase in a data class exposing its content-finished events as a
 * flow that may emit null.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.pppdata.PlayerContentFinishedUseCase

import kotlinx.coroutines.flow.Flow

data class PlayerContentFinishedUseCaseWrapper(
    val finished: Flow<OnContentCompleted?>
) {
    constructor(fromContentFinishedUseCase: PlayerContentFinishedUseCase) : this(
        finished = fromContentFinishedUseCase.observeContentFinished()
    )
}
