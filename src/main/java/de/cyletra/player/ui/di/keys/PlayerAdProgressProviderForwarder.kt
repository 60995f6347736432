package de.cyletra.player.ui.di.keys

import de.cyletra.vp2gen.interfaces.PlayerAdProgressProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * This class is to wrap the PlayerAdProgressProvider.
 * If an ad occurs, that value is set via this class to any listeners.
 */
internal class PlayerAdProgressProviderForwarder {

    /**
     * Starts null. StateFlow keeps only the latest provider and skips a value equal to the current
     * one.
     */
    private val providerState = MutableStateFlow<PlayerAdProgressProvider?>(null)

    /**
     * Sets the current ad progress provider.
     * @param provider the ad progress provider to set
     */
    fun setProvider(provider: PlayerAdProgressProvider?) {
        // Passing null clears the provider for all collectors.
        providerState.value = provider
    }

    /**
     * A read-only view, so setProvider is the only way to change the value.
     */
    fun getProviderFlow(): StateFlow<PlayerAdProgressProvider?> = providerState.asStateFlow()
}
