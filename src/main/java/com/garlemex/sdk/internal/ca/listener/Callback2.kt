/*
 * Declares a callback with one no-argument method, registered on a player through
 * PlaybackControl.addCallback.
 */
package com.garlemex.sdk.internal.ca.listener

interface Callback2 {
    fun onComplete()
}
