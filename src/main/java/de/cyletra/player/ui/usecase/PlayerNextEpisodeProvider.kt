package de.cyletra.player.ui.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the content playing now has a next episode, as the host tells the player builder; autoplay
 * offers the next episode only while it is true.
 */
class PlayerNextEpisodeProvider {
    private val hasNextEpisode = MutableStateFlow(false)

    fun setHasNextEpisode(hasNextEpisode: Boolean) {
        this.hasNextEpisode.value = hasNextEpisode
    }

    fun observeHasNextEpisode(): Flow<Boolean> = hasNextEpisode.asStateFlow()
}
