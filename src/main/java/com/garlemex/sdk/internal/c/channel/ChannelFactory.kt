package com.garlemex.sdk.internal.c.channel

import com.garlemex.sdk.internal.c.connectionstate.CacheProvider
import com.garlemex.sdk.internal.c.event.ConnectionOptions
import com.garlemex.sdk.internal.c.messaging.ConnectionCallbacks
import kotlinx.coroutines.Dispatchers

/**
 * Internal factory for creating [Channel] instances.
 *
 * Provides a way to create Relive [Channel] with their dependencies.
 *
 * @property connectionProvider Provides underlying [Connection] for all channels.
 * @property channelDescriptor Identifier of the channel.
 * @property connectionOptions Options for configuring the Relive connection.
 */
internal class ChannelFactory(
    private val connectionProvider: CacheProvider,
    private val channelDescriptor: String,
    private val connectionOptions: ConnectionOptions
) {

    /**
     * Creates a new [Channel] instance.
     *
     * <p>Channel will use a cached [Connection] provider under the hood.
     *
     * @return The created [Channel] instance.
     */
    fun createChannel(): PlayerSource {
        // Every call returns a new channel with its own ConnectionCallbacks instance. Only the
        // provider, descriptor and options are shared between channels. Dispatchers.IO is passed
        // in here rather than chosen inside the channel.
        return SessionImpl(
            connectionProvider,
            channelDescriptor,
            connectionOptions,
            ConnectionCallbacks(),
            Dispatchers.IO
        )
    }
}
