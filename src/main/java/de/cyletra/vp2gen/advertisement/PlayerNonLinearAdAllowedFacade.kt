/*
 * Exposes the non-linear-ad-allowed state through the public PlayerAdvertisementApi by passing
 * every member to a PlayerNonLinearAdAllowedProvider from Koin. by inject() resolves the provider
 * lazily, on first access rather than at construction.
 */
package de.cyletra.vp2gen.advertisement

import de.cyletra.vp2gen.PlayerAdvertisementApi
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.inject

internal class PlayerNonLinearAdAllowedFacade :
    PlayerAdvertisementApi,
    PlayerCoreContextAwareKoinComponent {
    private val nonLinearAdAllowedProvider: PlayerNonLinearAdAllowedProvider by inject()

    override fun getIsNonLinearAdAllowed(): Boolean = nonLinearAdAllowedProvider.getIsNonLinearAdAllowed()

    override val isNonLinearAdAllowedFlow: StateFlow<Boolean>
        get() = nonLinearAdAllowedProvider.isNonLinearAdAllowedFlow

    override fun setAllowNonLinearAd(allow: Boolean) {
        nonLinearAdAllowedProvider.setAllowNonLinearAd(allow)
    }
}
