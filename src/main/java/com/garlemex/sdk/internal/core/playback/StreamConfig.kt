/*
 * A MediaValue carrying a track list plus flags for whether the current and the next track
 * changed; onError listeners receive it.
 */
package com.garlemex.sdk.internal.core.playback

import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.ca.model.MediaValue
import deezer.kustomexport.KustomExport

@KustomExport
class StreamConfig(
    val tracks: List<MediaSession>,
    val currentTrackChanged: Boolean,
    val nextTrackChanged: Boolean,
) : MediaValue
