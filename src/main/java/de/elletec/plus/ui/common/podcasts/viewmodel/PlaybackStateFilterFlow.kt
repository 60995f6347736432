/*
 * A cold flow that filters a player-state flow. Each collect subscribes to the source again and
 * routes every value through a PlaybackStateFilterCollector.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlaybackStateFilterFlow(
    private val source: Flow<MediaPlayerState>,
) : Flow<MediaPlayerState> {

    override suspend fun collect(collector: FlowCollector<MediaPlayerState>) {
        source.collect(PlaybackStateFilterCollector(collector))
    }
}
