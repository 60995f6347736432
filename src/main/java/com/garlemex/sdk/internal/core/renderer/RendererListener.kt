/*
 * Receives renderer output: metadata through onEvent and failures through onError, which
 * LazyPlayer handles.
 */
package com.garlemex.sdk.internal.core.renderer

import com.garlemex.sdk.internal.ca.error.SdkError
import com.garlemex.sdk.internal.ca.model.TrackMetadata

import deezer.kustomexport.KustomExport

@KustomExport
interface RendererListener {
    fun onEvent(metadata: TrackMetadata)
    fun onError(error: SdkError)
}
