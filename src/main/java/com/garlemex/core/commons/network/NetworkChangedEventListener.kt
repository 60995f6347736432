package com.garlemex.core.commons.network

/**
 * Interface notified on network changed events
 */
interface NetworkChangedEventListener {
    /**
     * callback invoked when the client network changed
     */
    fun onNetworkChanged(connectionType: String, isNetworkReachable: Boolean)
}
