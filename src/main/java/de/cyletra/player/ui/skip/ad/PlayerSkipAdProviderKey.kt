/*
 * Registers the skip-ad provider as a dependency, with a live implementation and an inert preview
 * stub that reports false and never emits skip requests.
 */
package de.cyletra.player.ui.skip.ad

import de.cyletra.player.ui.state.di.PlayerDependencyKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

internal object PlayerSkipAdProviderKey : PlayerDependencyKey<PlayerSkipAdProvider> {
    /**
     * The getter builds a new instance on every read.
     */
    override val liveValue: PlayerSkipAdProvider
        get() = PlayerSkipAdProviderLive()

    override val previewValue: PlayerSkipAdProvider
        get() = object : PlayerSkipAdProvider {
            override fun setAvailability(availability: Boolean) {}
            override val availability: Flow<Boolean> = flowOf(false)

            override suspend fun skip() {}
            override val skipRequests: Flow<Unit> = emptyFlow()
        }
}
