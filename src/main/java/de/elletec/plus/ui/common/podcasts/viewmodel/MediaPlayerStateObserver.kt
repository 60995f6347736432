/*
 * Enables the continue-listening widgets after playback starts or ends and then stays quiet, and
 * collect() suspends for as long as the player-state flow runs.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlin.time.Duration.Companion.seconds

class MediaPlayerStateObserver(
    private val getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    private val viewModel: PodcastsDiscoverViewModel,

) {

    suspend fun collect() {
        // Only the last ENDED or PLAYING state within a 7-second window is handled.
        getMediaPlayerStateUseCase.playerStates()
            .filter {
                // The filter runs before debounce, so other states never restart the timer; for
                // example, PLAYING at 0 s and then ENDED at 3 s gives a single ENDED at 10 s.
                it == MediaPlayerState.ENDED || it == MediaPlayerState.PLAYING
            }
            .debounce(7.seconds)
            .collectLatest {
                MediaPlayerStateHandler(viewModel).invoke(it)
            }
    }

}
