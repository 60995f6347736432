/*
 * Declares a callback that receives a PlayerStatus, a playing flag plus PlayerState2.
 */
package com.garlemex.sdk.internal.ca.listener

import com.garlemex.sdk.internal.ca.model.PlayerStatus

interface StateListener {
    fun onStateChanged(status: PlayerStatus)
}
