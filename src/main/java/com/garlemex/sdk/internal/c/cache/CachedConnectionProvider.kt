/*
 * Keeps one ReliveChannel per channel descriptor, where the descriptor is built from the requested
 * path plus baseUrl. get creates a channel the first time a descriptor is requested and returns
 * the cached one after that. clear empties the cache, so later requests build new channels.
 */
package com.garlemex.sdk.internal.c.cache

import com.garlemex.relive.api.protocol.ReliveChannelDescriptor
import com.garlemex.sdk.internal.c.event.Connection as ReliveClient
import com.garlemex.sdk.internal.c.messaging.MessageChannel as Connection
import com.garlemex.sdk.internal.c.messaging.ConnectionCallbacks
import com.garlemex.sdk.internal.c.messaging.ReliveChannel

internal class CachedConnectionProvider(
    private val baseUrl: String,
    private val config: ReliveClient,
    callbacks: ConnectionCallbacks
) : ActiveState {
    private val connections = mutableMapOf<ReliveChannelDescriptor, ReliveChannel>()

    override operator fun get(path: String): Connection {
        // baseUrl fills both userId and offerId, so path is the only input that changes between
        // requests.
        val descriptor = ReliveChannelDescriptor.fromParts(
            channelMediaType = path,
            userId = baseUrl,
            offerId = baseUrl
        )

        // One channel per descriptor, created on first request and reused afterwards
        var that = connections[descriptor]
        if (that == null) {
            that = ReliveChannel(config, descriptor)
            connections[descriptor] = that
        }

        return that
    }

    override fun clear() {
        // This only removes the cached channels from the map; it does not close them.
        connections.clear()
    }
}
