package com.garlemex.sdk.internal.relive.util

import com.garlemex.sdk.internal.logging.Logger2

/** Logs the state changes of the live socket. */
internal object ReliveSocketUtils {
    private const val TAG = "ReliveSocket"

    /** Before the socket opens, closes or changes its connection. */
    fun prepare(socket: Any) {
        Logger2.logTagged(TAG, "socket $socket changes its connection")
    }

    /** After the listener reported a connection state. */
    fun onConnectionStateChanged(listener: Any) {
        Logger2.logTagged(TAG, "connection state reported by $listener")
    }
}
