/*
 * Declares a callback that receives the current position in seconds.
 */
package com.garlemex.sdk.internal.ca.listener

interface PositionListener {
    fun onPosition(currentSeconds: Double)
}
