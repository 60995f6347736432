package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.state.di.PlayerDependencyKey

import kotlinx.coroutines.flow.emptyFlow

object PlayerContentFinishedUseCaseKey : PlayerDependencyKey<PlayerContentFinishedUseCaseWrapper> {
    override fun provide(): PlayerContentFinishedUseCaseWrapper {
        throw NotImplementedError("PlayerContentFinishedUseCase")
    }

    /**
     * The preview supplies an empty flow, so collectors finish at once and never receive a
     * finished event.
     */
    override fun preview(): PlayerContentFinishedUseCaseWrapper {
        return PlayerContentFinishedUseCaseWrapper(
            finished = emptyFlow()
        )
    }
}
