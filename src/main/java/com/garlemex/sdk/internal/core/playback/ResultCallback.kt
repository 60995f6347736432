package com.garlemex.sdk.internal.core.playback

import com.garlemex.sdk.internal.ca.model.Action
import deezer.kustomexport.KustomExport

/**
 * Failure delivers a Throwable; success delivers a list of Action values.
 */
@KustomExport
interface ResultCallback {
    fun onError(error: Throwable)

    fun onSuccess(result: List<Action>)
}
