/*
 * Refreshes the continue row around playback changes. Player states are filtered to ended and
 * playing, then debounced, and each state that survives triggers PlaybackEndRefresher.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal class PlaybackStateRefresher(
    private val mediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    private val model: BasePodcastsDiscoverViewModel,
) {

    // Refreshes the continue row once playback has settled for seven seconds
    suspend fun refresh() {
        // A state is dropped if another filtered state follows within seven seconds. For example,
        // PLAYING followed by ENDED 3 s later yields one refresh, 7 s after ENDED.
        PlaybackStateFilterFlow(mediaPlayerStateUseCase.getMediaPlayerState())
            .debounce(7.seconds)
            .collectLatest { PlaybackEndRefresher(model).invoke(it) }
    }
}
