package de.elletec.plus.functionality.player.mediaprogress

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.conflate

/**
 * Events arriving during the delay are conflated, so sends are at least pollInterval apart.
 */
internal suspend fun MediaPlayerProgressServiceImpl.pollProgressState() =
    progressChangedEvents
        .conflate()
        .collect {
            // nothing to send while no progress state is available
            val progress = progressState.value ?: return@collect
            sendProgress(progress)
            delay(pollInterval)
        }
