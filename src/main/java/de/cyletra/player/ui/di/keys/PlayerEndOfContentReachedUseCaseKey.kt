/*
 * Supplies the dependency key for the end-of-content wrapper.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.state.di.PlayerDependencyKey

import kotlinx.coroutines.flow.emptyFlow

object PlayerEndOfContentReachedUseCaseKey : PlayerDependencyKey<PlayerEndOfContentReachedUseCaseWrapper> {
    override val liveValue: PlayerEndOfContentReachedUseCaseWrapper
        get() {
        TODO()
    }

    override val previewValue: PlayerEndOfContentReachedUseCaseWrapper
        get() {
        return PlayerEndOfContentReachedUseCaseWrapper(
            reached = {
                emptyFlow()
            }
        )
    }
}
