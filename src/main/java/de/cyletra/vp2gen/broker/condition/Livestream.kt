package de.cyletra.vp2gen.broker.condition

import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.model.meta.PlayerState
import org.koin.core.component.inject

/**
 * Represents a condition that is met when the current video config is a livestream.
 *
 */
class Livestream : AbstractCondition, PlayerCoreContextAwareKoinComponent {
    private val videoConfigController: PlayerVideoConfigProvider by inject()

    /**
     * This checks the config's isLivestream flag instead of its stream type, and the state is
     * ignored.
     */
    override suspend fun isMet(state: PlayerState?): Boolean {
        val config = videoConfigController.getVideoConfig()
        // Comparing with true makes a missing config count as not a livestream.
        return config?.isLivestream() == true
    }
}
