/*
 * Callback that receives each new PlaybackState for a session.
 */
package com.garlemex.sdk.internal.download.state

import deezer.kustomexport.KustomExport

@KustomExport
interface StateListener {
    fun onStateChanged(state: PlaybackState)
}
