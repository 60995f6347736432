package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.tracking.mediaplayer.TrackMediaPlayerHandler.TrackableMediaPlayerData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * Used for transforming a [MediaPlayerMetaData] change to a flow of [TrackableMediaPlayerData].
 * Before building this flow two steps are performed:
 * - the progress is reset via [triggerResetProgress].
 * - the ready flag is set to true.
 *
 * @param metaData: The changed [MediaPlayerMetaData].
 */
internal suspend fun TrackMediaPlayerHandler.emitMetaDataChanges(
    collector: FlowCollector<TrackableMediaPlayerData>,
    metaData: MediaPlayerMetaData
) {
    // Reset handler
    triggerResetProgress()
    // This must follow the progress reset. The filters below read isReady() for each state, so
    // PLAYING only gets through while this is true.
    setReady(true)

    // Emit new states
    val stateFlow = getStateUseCase()
        .execute()
        .filter { state ->
            state != MediaPlayerState.PLAYING || isReady()
        }
        .flatMapLatest { state ->
            val trigger =
                if (state == MediaPlayerState.PLAYING) this.trigger else this.triggerResetProgress
            // Every trigger value re-emits the current state. A new state cancels the previous
            // trigger subscription.
            trigger.map { state }
        }
        .filter { state -> state == MediaPlayerState.PLAYING }
        .flatMapLatest { state ->
            collectFlow(metaData, state)
        }

    // This suspends until stateFlow completes. collectFlow is restarted with this metaData for
    // each PLAYING emission.
    collector.emitAll(stateFlow)
}
