/*
 * Declares read access to a queue: a duration in milliseconds, its Track2 items and its
 * MediaSource2.
 */
package com.garlemex.sdk.internal.playback.contracts

import com.garlemex.sdk.internal.playback.media.Track2
import deezer.kustomexport.KustomExport

@KustomExport
internal interface MediaQueue {
    fun getDurationMs(): Long
    fun getItems(): List<Track2>
    fun getSource(): MediaSource2
}
