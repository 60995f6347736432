/*
 * Receives playback callbacks: start and stop with a Downloadable, and failures as SdkError
 * values.
 */
package com.garlemex.sdk.internal.core.player

import com.garlemex.sdk.internal.ca.error.SdkError
import com.garlemex.sdk.internal.ca.model.Downloadable

import deezer.kustomexport.KustomExport

@KustomExport
interface PlaybackListener {
    fun onStart(downloadable: Downloadable)
    fun onFailure(error: SdkError)
    fun onStop(downloadable: Downloadable)
}
