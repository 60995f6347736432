package de.cyletra.player.ui.pip

import de.cyletra.player.ui.pip.model.PlayerSize
import kotlinx.coroutines.flow.Flow

/**
 * Offers size changes both as a flow and as listener callbacks.
 */
interface PlayerSizeChangedProvider {
    fun sizeChanges(): Flow<PlayerSize>

    fun addSizeChangedListener(listener: suspend (PlayerSize) -> Unit)
    fun removeSizeChangedListener(listener: suspend (PlayerSize) -> Unit)
}
