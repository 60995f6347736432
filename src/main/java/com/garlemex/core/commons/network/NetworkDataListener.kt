package com.garlemex.core.commons.network

/**
 * Listener for receiving the Network data
 */

interface NetworkDataListener {
    /**
     * Callback invoked when network data is received.
     *
     * @param data the received data
     */
    fun onDataReceived(data: Map<*, *>)
}
