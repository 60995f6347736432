/*
 * Declares callback-based storage for one Track2: load gives back the track or null, and save and
 * clear report a Boolean success.
 */
package com.garlemex.sdk.internal.playback.contracts

import com.garlemex.sdk.internal.playback.media.Track2
import deezer.kustomexport.KustomExport

@KustomExport
internal interface MediaSource2 {
    fun load(callback: (track: Track2?) -> Unit)
    fun save(track: Track2, callback: (success: Boolean) -> Unit)
    fun clear(callback: (success: Boolean) -> Unit)
}
