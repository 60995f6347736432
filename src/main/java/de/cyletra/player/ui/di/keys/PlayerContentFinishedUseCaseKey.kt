/*
 * Supplies the dependency key for the content-finished wrapper.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.state.di.PlayerDependencyKey

import kotlinx.coroutines.flow.emptyFlow

object PlayerContentFinishedUseCaseKey : PlayerDependencyKey<PlayerContentFinishedUseCaseWrapper> {
    override val liveValue: PlayerContentFinishedUseCaseWrapper
        get() {
        throw NotImplementedError("PlayerContentFinishedUseCase")
    }

    override val previewValue: PlayerContentFinishedUseCaseWrapper
        get() {
        // The preview wrapper's finished flow is empty, so preview collectors complete at once and
        // never see an OnContentCompleted value, null or otherwise.
        return PlayerContentFinishedUseCaseWrapper(
            finished = emptyFlow()
        )
    }
}
