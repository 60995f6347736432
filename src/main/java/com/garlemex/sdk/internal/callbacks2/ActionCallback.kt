/*
 * Adapts a lambda that takes Unit to SipReadyListener and runs it on each onReady call.
 */
package com.garlemex.sdk.internal.callbacks2

import com.garlemex.sdk.internal.listener.SipReadyListener

internal class ActionCallback(private val action: (Unit) -> Unit) : SipReadyListener {
    override fun onReady() {
        action(Unit)
    }
}
