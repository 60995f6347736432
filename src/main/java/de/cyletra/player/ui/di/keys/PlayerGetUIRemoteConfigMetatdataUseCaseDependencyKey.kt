package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.state.di.PlayerDependencyKey

import kotlinx.coroutines.flow.emptyFlow

object PlayerGetUIRemoteConfigMetatdataUseCaseDependencyKey :
    PlayerDependencyKey<PlayerUIGetRemoteConfigMetaDataUseCaseWrapper> {
    override fun provide(): PlayerUIGetRemoteConfigMetaDataUseCaseWrapper {
        TODO()
    }

    /**
     * The preview passes an empty flow, so no remote config metadata is emitted and collection
     * ends at once.
     */
    override fun preview(): PlayerUIGetRemoteConfigMetaDataUseCaseWrapper {
        return PlayerUIGetRemoteConfigMetaDataUseCaseWrapper(
            emptyFlow(),
        )
    }
}
