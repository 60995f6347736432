/*
 * Pairs the queue's media sessions with whether their order is shuffled; onTrackChanged listeners
 * receive it.
 */
package com.garlemex.sdk.internal.core.playback

import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.ca.model.RepeatMode2
import deezer.kustomexport.KustomExport

@KustomExport
class QueueSnapshot(
    val items: List<MediaSession>,
    val shuffled: Boolean,
)
