/*
 * Stores the remote config metadata use case wrapper in PlayerDependenciesCollection under a
 * private key. Only a setter is declared. Because the key is private, no code outside this file
 * can resolve the value by this key.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.state.di.PlayerDependenciesCollection
import de.cyletra.player.ui.state.di.PlayerDependencyKey
import kotlinx.coroutines.flow.emptyFlow

private object PlayerGetUIRemoteConfigMetaDataUseCaseDependencyKey :
    PlayerDependencyKey<PlayerUIGetRemoteConfigMetaDataUseCaseWrapper> {
    /**
     * Every read throws NotImplementedError, and the error carries no message.
     */
    override val liveValue: PlayerUIGetRemoteConfigMetaDataUseCaseWrapper
        get() = throw NotImplementedError()

    /**
     * The preview flow completes without emitting any metadata.
     */
    override val previewValue: PlayerUIGetRemoteConfigMetaDataUseCaseWrapper
        get() = PlayerUIGetRemoteConfigMetaDataUseCaseWrapper(
            getRemoteConfigMetaDataFlow = emptyFlow(),
        )
}

/**
 * Stores the value under the private key declared above.
 */
internal fun PlayerDependenciesCollection.setRemoteConfigMetaData(value: PlayerUIGetRemoteConfigMetaDataUseCaseWrapper) =
    put(PlayerGetUIRemoteConfigMetaDataUseCaseDependencyKey, value)
