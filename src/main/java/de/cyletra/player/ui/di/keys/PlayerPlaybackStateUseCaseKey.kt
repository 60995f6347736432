/*
 * Supplies the dependency key for the playback-state wrapper.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.state.di.PlayerDependencyKey

import kotlinx.coroutines.flow.emptyFlow

object PlayerPlaybackStateUseCaseKey : PlayerDependencyKey<PlayerPlaybackStateUseCaseWrapper> {
    override val liveValue: PlayerPlaybackStateUseCaseWrapper
        get() {
        TODO()
    }

    override val previewValue: PlayerPlaybackStateUseCaseWrapper
        get() {
        return PlayerPlaybackStateUseCaseWrapper(
            emptyFlow()
        )
    }
}
