package com.garlemex.sdk.internal.player

import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.internal.ca.model.PlayerState2

import deezer.kustomexport.KustomExport

/**
 * Each registration returns a Disposable; disposing it is the only way shown to unregister a
 * listener.
 */
@KustomExport
interface PlayerSubscriptions {

    fun onPositionChanged(listener: (Double) -> Unit): Disposable

    fun onStateChanged(listener: (PlayerState2) -> Unit): Disposable

    /**
     * Takes Unit because the end event carries no payload.
     */
    fun onEnded(listener: (Unit) -> Unit): Disposable

    fun onError(listener: (Throwable) -> Unit): Disposable

}
