package de.cyletra.vp2gen.broker.condition

import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.model.meta.PlayerState
import de.cyletra.vp2gen.model.source.StreamType
import org.koin.core.component.inject

/**
 * Represents a condition that is met when the current video config has the FAST stream type.
 *
 */
class Fast : AbstractCondition, PlayerCoreContextAwareKoinComponent {
    /**
     * Koin resolves this lazily on first access.
     */
    private val videoConfigController: PlayerVideoConfigProvider by inject()

    /**
     * The passed state is ignored. Only the current video config matters, and a missing config
     * yields false.
     */
    override suspend fun isMet(state: PlayerState?): Boolean {
        val config = videoConfigController.getVideoConfig()
        return config?.type == StreamType.FAST
    }
}
