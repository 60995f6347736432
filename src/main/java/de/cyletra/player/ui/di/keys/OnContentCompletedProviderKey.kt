/*
 * Supplies the autoplay provider to the dependency collection: a real provider for live use, and a
 * do-nothing one for previews.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.skip.autoPlay.AutoplayEnabled
import de.cyletra.player.ui.skip.autoPlay.OnContentCompletedProvider
import de.cyletra.player.ui.skip.autoPlay.OnContentCompletedProviderLive
import de.cyletra.player.ui.state.di.PlayerDependencyKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Key for providing the [OnContentCompletedProvider] to the player's Dependency Injection system.
 */
internal object OnContentCompletedProviderKey : PlayerDependencyKey<OnContentCompletedProvider> {

    /**
     * This is a getter, not a stored value, so every read creates a new
     * OnContentCompletedProviderLive.
     */
    override val liveValue: OnContentCompletedProvider
        get() = OnContentCompletedProviderLive()

    override val previewValue: OnContentCompletedProvider
        get() = object : OnContentCompletedProvider {

            // The preview flow completes without emitting, and published values are ignored.
            override fun observeAutoplayEnabled(): Flow<AutoplayEnabled> = emptyFlow()

            override suspend fun publishAutoplayEnabled(autoplayEnabled: AutoplayEnabled) {
                // no-op
            }
        }
}
