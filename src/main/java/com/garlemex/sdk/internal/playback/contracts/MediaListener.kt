/*
 * Declares a one-method listener that takes a Track2; because it is a fun interface, a lambda can
 * implement it.
 */
package com.garlemex.sdk.internal.playback.contracts

import com.garlemex.sdk.internal.playback.media.Track2
import deezer.kustomexport.KustomExport

@KustomExport
internal fun interface MediaListener {
    fun onChanged(track: Track2)
}
