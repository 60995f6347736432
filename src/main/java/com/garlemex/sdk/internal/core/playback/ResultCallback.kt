package com.garlemex.sdk.internal.core.playback

import com.garlemex.sdk.internal.ca.model.MediaSession
import deezer.kustomexport.KustomExport

/**
 * Failure delivers a Throwable; success delivers the loaded media sessions.
 */
@KustomExport
interface ResultCallback {
    fun onError(error: Throwable)

    fun onSuccess(result: List<MediaSession>)
}
