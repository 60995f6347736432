package com.garlemex.sdk.internal.player

import com.garlemex.sdk.internal.core.util.Disposable2
import com.garlemex.sdk.internal.ca.model.PlayerState2

import deezer.kustomexport.KustomExport

/**
 * Each registration returns a Disposable2; disposing it is the only way shown to unregister a
 * listener.
 */
@KustomExport
interface PlayerSubscriptions {

    fun onPositionChanged(listener: (Double) -> Unit): Disposable2

    fun onStateChanged(listener: (PlayerState2) -> Unit): Disposable2

    /**
     * Takes Unit because the end event carries no payload.
     */
    fun onEnded(listener: (Unit) -> Unit): Disposable2

    fun onError(listener: (Throwable) -> Unit): Disposable2

}
