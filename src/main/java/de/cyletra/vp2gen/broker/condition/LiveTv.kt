package de.cyletra.vp2gen.broker.condition

import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.model.meta.PlayerState
import de.cyletra.vp2gen.model.source.StreamType
import org.koin.core.component.inject

/**
 * Represents a condition that checks if the current video being played is a live TV stream.
 *
 */
class LiveTv : AbstractCondition, PlayerCoreContextAwareKoinComponent {
    /**
     * Koin resolves this lazily on first access.
     */
    private val videoConfigController: PlayerVideoConfigProvider by inject()

    /**
     * The state is ignored. The condition is met only for the LIVE_STREAM type, and a missing
     * config yields false.
     */
    override suspend fun isMet(state: PlayerState?): Boolean {
        val config = videoConfigController.getVideoConfig()
        return config?.type == StreamType.LIVE_STREAM
    }
}
