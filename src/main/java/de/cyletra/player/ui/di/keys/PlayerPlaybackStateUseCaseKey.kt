package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.state.di.PlayerDependencyKey

import kotlinx.coroutines.flow.emptyFlow

object PlayerPlaybackStateUseCaseKey : PlayerDependencyKey<PlayerPlaybackStateUseCaseWrapper> {
    override fun provide(): PlayerPlaybackStateUseCaseWrapper {
        TODO()
    }

    /**
     * The preview emits no playback state, and the empty flow completes as soon as it is
     * collected.
     */
    override fun preview(): PlayerPlaybackStateUseCaseWrapper {
        return PlayerPlaybackStateUseCaseWrapper(
            emptyFlow()
        )
    }
}
