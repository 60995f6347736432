/*
 * Wraps a downstream collector and forwards only ENDED and PLAYING player states.
 * PlaybackStateFilterFlow attaches it to the source flow.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState

import kotlinx.coroutines.flow.FlowCollector

internal class PlaybackStateFilterCollector(
    private val collector: FlowCollector<MediaPlayerState>,
) : FlowCollector<MediaPlayerState> {

    // Passes on only ended and playing states
    override suspend fun emit(value: MediaPlayerState) {
        // A two-element set is built on each emission. Any other state returns without emitting,
        // so downstream sees nothing for it.
        if (setOf(MediaPlayerState.ENDED, MediaPlayerState.PLAYING).contains(value)) {
            collector.emit(value)
        }
    }
}
