/*
 * Merges relevant player progress, metadata, seeking state and end triggers into a
 * MediaPlayerProgress stored in progressState, and sets that state to null whenever the metadata
 * is null.
 */
package de.elletec.plus.functionality.player.mediaprogress

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

internal suspend fun MediaPlayerProgressServiceImpl.combineMonitoredProgress(
    playerProgressFlow: Flow<PlayerProgress>,
    metaDataFlow: Flow<MediaPlayerMetaData?>,
    seekingFlow: Flow<Boolean>,
    endTriggers: Flow<Unit>,
    useTotalDuration: Boolean,
) {
    // combine emits only after every source has emitted once, so the onStart seed lets progress
    // through before any end trigger; after the first trigger, isScrolling stays true.
    combine(
        playerProgressFlow.filter { isProgressRelevant(it) },
        metaDataFlow,
        seekingFlow,
        // false until the first end trigger arrives, true afterwards
        endTriggers.map { true }.onStart { emit(false) },
    ) { progress, metaData, scroll, isEnd ->
        if (metaData == null) return@combine null
        MediaPlayerProgress(
            progressInSeconds = if (useTotalDuration && scroll) {
                // With useTotalDuration while seeking, a 300-second track reports 300 whatever the
                // current position is.
                progress.totalDurationInSeconds
            } else {
                progress.currentProgressInSeconds
            },
            isScrolling = isEnd || scroll,
            totalDurationInSeconds = progress.totalDurationInSeconds.coerceAtLeast(0),
            mediaMetaData = metaData,
        )
    }
        .collectLatest { progressState.value = it }
}
