package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.state.di.PlayerDependencyKey

import kotlinx.coroutines.flow.emptyFlow

object PlayerEndOfContentReachedUseCaseKey : PlayerDependencyKey<PlayerEndOfContentReachedUseCaseWrapper> {
    override fun provide(): PlayerEndOfContentReachedUseCaseWrapper {
        TODO()
    }

    /**
     * The preview ignores the Int argument and returns an empty flow, so no Boolean is ever
     * emitted.
     */
    override fun preview(): PlayerEndOfContentReachedUseCaseWrapper {
        return PlayerEndOfContentReachedUseCaseWrapper(
            reached = {
                emptyFlow()
            }
        )
    }
}
