/*
 * Translates CBC and Deezer player states into the shared MediaPlayerState by one-to-one name
 * matching, so the rest of the player sees a single state type whichever engine is playing.
 */
package de.elletec.plus.functionality.player.mediaplayer.data.mapper

import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlayerState
import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState

fun CbcPlayerState.toMediaPlayerState(): MediaPlayerState = when (this) {
    CbcPlayerState.IDLE -> MediaPlayerState.IDLE
    CbcPlayerState.BUFFERING -> MediaPlayerState.BUFFERING
    CbcPlayerState.PLAYING -> MediaPlayerState.PLAYING
    CbcPlayerState.PAUSED -> MediaPlayerState.PAUSED
    CbcPlayerState.ENDED -> MediaPlayerState.ENDED
    CbcPlayerState.PLAYING_AD -> MediaPlayerState.PLAYING_AD
    CbcPlayerState.STOPPED -> MediaPlayerState.STOPPED
    CbcPlayerState.UNKNOWN -> MediaPlayerState.UNKNOWN
}

/**
 * Deezer states cover only IDLE through ENDED, so a Deezer player never yields PLAYING_AD, STOPPED
 * or UNKNOWN through this mapper.
 */
fun DeezerPlayerState.toDeezerMediaPlayerState(): MediaPlayerState = when (this) {
    DeezerPlayerState.IDLE -> MediaPlayerState.IDLE
    DeezerPlayerState.BUFFERING -> MediaPlayerState.BUFFERING
    DeezerPlayerState.PLAYING -> MediaPlayerState.PLAYING
    DeezerPlayerState.PAUSED -> MediaPlayerState.PAUSED
    DeezerPlayerState.ENDED -> MediaPlayerState.ENDED
}
