package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.state.di.PlayerDependencyKey
import de.cyletra.vp2gen.interfaces.PlayerAdProgressProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Key for providing the AdProgressProvider dependency for the Player.
 *
 * Unlike most dependencies, this value is observable as a [Flow].
 */
internal object PlayerAdProgressProviderKey : PlayerDependencyKey<Flow<PlayerAdProgressProvider?>> {
    /**
     * Reading the live value throws IllegalStateException, so a flow must be set before any read.
     */
    override val liveValue: Flow<PlayerAdProgressProvider?>
        get() = error("PlayerAdProgressProvider needs to be provided at runtime")

    /**
     * The preview flow emits nothing and completes.
     */
    override val previewValue: Flow<PlayerAdProgressProvider?>
        get() = emptyFlow()
}
