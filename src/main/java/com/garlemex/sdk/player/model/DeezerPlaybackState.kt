package com.garlemex.sdk.player.model

/**
 * Class for model player playback state
 * properties :
 * @property deezerPlayerState contains the deezer player state from [DeezerPlayerState]
 * @property isPaused returns true if the player is paused
 */
data class DeezerPlaybackState(
    val deezerPlayerState: DeezerPlayerState,
    val isPaused: Boolean
)
