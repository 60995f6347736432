/*
 * A MediaValue built from a track list and two repeat modes. Only second is readable from outside;
 * the list and first are private. Listeners registered with PlaybackController.subscribe receive
 * it.
 */
package com.garlemex.sdk.internal.core.playback

import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.ca.model.MediaValue
import com.garlemex.sdk.internal.ca.model.RepeatMode2
import deezer.kustomexport.KustomExport

@KustomExport
class TrackPair(
    private val tracksList: List<MediaSession>,
    private val first: RepeatMode2,
    val second: RepeatMode2,
) : MediaValue
