/*
 * Supplies the dependency key for the remote-config metadata wrapper.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.state.di.PlayerDependencyKey

import kotlinx.coroutines.flow.emptyFlow

object PlayerGetUIRemoteConfigMetatdataUseCaseDependencyKey :
    PlayerDependencyKey<PlayerUIGetRemoteConfigMetaDataUseCaseWrapper> {
    override val liveValue: PlayerUIGetRemoteConfigMetaDataUseCaseWrapper
        get() {
        TODO()
    }

    override val previewValue: PlayerUIGetRemoteConfigMetaDataUseCaseWrapper
        get() {
        return PlayerUIGetRemoteConfigMetaDataUseCaseWrapper(
            emptyFlow(),
        )
    }
}
