/*
 * Extends PlaybackController with mute, loading, next-track and state accessors, and with skip,
 * mute and repeat operations. These operations each return a nullable MediaSession; canSkipTo
 * checks an index before a skip.
 */
package com.garlemex.sdk.internal.core.playback.ext

import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.core.playback.PlaybackController
import deezer.kustomexport.KustomExport

@KustomExport
interface ExtendedPlaybackController : PlaybackController {
    val isMuted: Boolean
    val isLoading: Boolean
    val next: MediaSession?
    val state: MediaSession?

    fun skipTo(index: Int): MediaSession?

    fun setMuted(muted: Boolean): MediaSession?

    fun canSkipTo(index: Int): Boolean

    fun setRepeat(repeat: Boolean): MediaSession?
}
