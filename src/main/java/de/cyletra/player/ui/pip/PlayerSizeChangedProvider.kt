package de.cyletra.player.ui.pip

import de.cyletra.player.ui.pip.model.PlayerSize
import kotlinx.coroutines.flow.Flow

/**
 * Offers size changes both as a flow and as two-argument listener callbacks.
 */
interface PlayerSizeChangedProvider {
    val sizeChanges: Flow<PlayerSize>

    fun addSizeChangedListener(listener: (PlayerSize, PlayerSize) -> Unit)
    fun removeSizeChangedListener(listener: (PlayerSize, PlayerSize) -> Unit)
}
