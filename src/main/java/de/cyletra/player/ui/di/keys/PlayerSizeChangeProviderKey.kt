/*
 * Dependency key for player size changes; only the preview provider is implemented here.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.pip.PlayerSizeChangedProvider
import de.cyletra.player.ui.pip.model.PlayerSize
import de.cyletra.player.ui.state.di.PlayerDependencyKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal object PlayerSizeChangeProviderKey : PlayerDependencyKey<PlayerSizeChangedProvider> {
    /**
     * Preview stub that never stores or invokes listeners. Each sizeChanges call returns a flow
     * that emits MAXIMIZED once and then completes, so preview collectors only ever see MAXIMIZED.
     */
    override val previewValue: PlayerSizeChangedProvider
        get() =
            object : PlayerSizeChangedProvider {
                override fun addSizeChangedListener(listener: suspend (PlayerSize) -> Unit) {
                    // no-op
                }

                override fun sizeChanges(): Flow<PlayerSize> = flowOf(PlayerSize.MAXIMIZED)

                override fun removeSizeChangedListener(listener: suspend (PlayerSize) -> Unit) {
                    // no-op
                }
            }

    override val liveValue: PlayerSizeChangedProvider
        get() = TODO()
}
