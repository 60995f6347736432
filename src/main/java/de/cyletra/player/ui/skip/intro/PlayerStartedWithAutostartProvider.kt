package de.cyletra.player.ui.skip.intro

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Provides information if current player content was intentionally started via
 * user interactions, or should supposedly start by itself because of features like autoplay.
 */
class PlayerStartedWithAutostartProvider {
    /**
     * Defaults to false: content counts as user-started until set.
     */
    private val startedWithAutoPlay = MutableStateFlow(false)

    fun getStartedWithAutoPlay(): Flow<Boolean> {
        // Read-only view; collectors get the current value immediately.
        return startedWithAutoPlay.asStateFlow()
    }

    fun setStartedWithAutoPlay(startedWithAutoPlay: Boolean) {
        this.startedWithAutoPlay.value = startedWithAutoPlay
    }
}
