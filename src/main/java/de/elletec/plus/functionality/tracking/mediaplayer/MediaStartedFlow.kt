/*
 * Emits trackable player data each time the handler's player state signals a media start, and
 * passes each item to the handler's start callback before emitting it.
 */
package de.elletec.plus.functionality.tracking.mediaplayer

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach

internal suspend fun FlowCollector<TrackMediaPlayerHandler.TrackableMediaPlayerData>.emitMediaStarted(
    handler: TrackMediaPlayerHandler
) {
    // State changes are debounced, and states with the same start key as the last one are skipped;
    // a newer state cancels the data lookup of the older one, and null lookups emit nothing.
    emitAll(
        handler.mediaPlayerStateFlow
            .debounce(TrackMediaPlayerHandler.MEDIA_STARTED_DEBOUNCE)
            .distinctUntilChangedBy { handler.mediaStartedKey(it) }
            .flatMapLatest { handler.trackableMediaPlayerDataFlow(it) }
            .filterNotNull()
            .onEach { handler.onMediaStarted(it) }
    )
}
