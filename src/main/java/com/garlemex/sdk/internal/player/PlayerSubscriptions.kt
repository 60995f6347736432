package com.garlemex.sdk.internal.player

import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.internal.ca.error.SdkError
import com.garlemex.sdk.internal.ca.model.PlayerStatus
import com.garlemex.sdk.internal.ca.model.Range2

import deezer.kustomexport.KustomExport

/**
 * Each registration returns a Disposable; disposing it is the only way shown to unregister a
 * listener.
 */
@KustomExport
interface PlayerSubscriptions {

    fun onPositionChanged(listener: (PlayerStatus) -> Unit): Disposable

    fun onStateChanged(listener: (MediaPlayer2) -> Unit): Disposable

    fun onEnded(listener: (Range2) -> Unit): Disposable

    fun onError(listener: (SdkError) -> Unit): Disposable

}
