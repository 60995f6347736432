/*
 * Describes a track update at a queue index, possibly without media, for observeTrack callbacks.
 */
package com.garlemex.sdk.internal.player.transition

import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.ca.model.MediaValue

import deezer.kustomexport.KustomExport

@KustomExport
class QueueEntry(
    val index: Int,
    val media: MediaSession?,
    private val transition: TransitionType
) : MediaValue
