/*
 * Ranks media by connectivity alone: 0 while the network monitor reports online, 1 otherwise,
 * whatever the media.
 */
package com.garlemex.sdk.internal.cache2

import com.garlemex.core.commons.network.NetworkMonitor

class NetworkAvailabilityCondition(
    private val network: NetworkMonitor
) : MediaRanker {

    override fun rank(media: MediaInfo): Int {
        return if (network.isOnline()) 0 else 1
    }
}
