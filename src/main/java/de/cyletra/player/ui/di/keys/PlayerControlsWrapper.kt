/*
 * Bundles the player's thumbnails, duration, playing state and play and pause actions as plain
 * flows and suspend functions. The secondary constructor adapts a PlayerControlsApi, so consumers
 * depend only on these five members.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.vp2gen.PlayerControlsApi
import de.cyletra.vp2gen.model.meta.PlayerContentState
import de.cyletra.vp2gen.webvtt.PlayerThumbnail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal data class PlayerControlsWrapper(
    val thumbnails: Flow<List<PlayerThumbnail>>,
    val duration: suspend () -> Long,
    val isPlaying: Flow<Boolean>,
    val play: suspend () -> Unit,
    val pause: suspend () -> Unit,
) {

    /**
     * Null thumbnail emissions are dropped, and each content state is reduced to its isPlaying
     * flag. The three function members are references bound to this controls instance.
     */
    constructor(
        controls: PlayerControlsApi,
    ) : this(
        thumbnails = controls.thumbnailFlow.filterNotNull(),
        duration = controls::duration,
        isPlaying = controls.contentStateFlow.map { state: PlayerContentState ->
            state.isPlaying
        },
        play = controls::play,
        pause = controls::pause,
    )

}
