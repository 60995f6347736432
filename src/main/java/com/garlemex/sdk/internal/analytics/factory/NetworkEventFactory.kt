/*
 * Reads the monitor's current network type and subtype and passes each through its own mapping
 * function to build device network values. Both build methods query the monitor on every call, so
 * each result reflects the network at that moment. build wraps the mapped pair in a sub-schema,
 * while buildRaw returns the bare pair.
 */
package com.garlemex.sdk.internal.analytics.factory

import com.garlemex.core.commons.network.NetworkMonitor
import com.garlemex.sdk.internal.events.network.ConnectionTypeMapper
import com.garlemex.sdk.internal.events.network.NetworkTypeMapper
import com.garlemex.sdk.internal.subschema.DeviceNetworkSubSchema
import com.garlemex.sdk.internal.subschema.DeviceNetworkSubSchema.DeviceNetworkTypes

/**
 * Represents a provider of device network sub schema instances.
 */
internal class NetworkEventFactory private constructor(
    private val client: NetworkMonitor,
    private val headerMapper: (NetworkMonitor.NetworkType) -> DeviceNetworkTypes.NetworkType,
    private val bodyMapper: (NetworkMonitor.NetworkSubtype) -> DeviceNetworkTypes.NetworkSubtype
) {

    /**
     * The public constructor maps the type with ConnectionTypeMapper and the subtype with
     * NetworkTypeMapper.
     */
    constructor(client: NetworkMonitor) : this(
        client,
        ConnectionTypeMapper(),
        NetworkTypeMapper()
    )

    /**
     * Creates a device network sub schema with the current network type and subtype.
     *
     * @return a new network base event instance
     */
    fun build(): DeviceNetworkSubSchema.SubSchemaDeviceNetwork100 {
        val headerType = headerMapper.invoke(client.networkType)
        val bodyType = bodyMapper.invoke(client.networkSubtype)
        return DeviceNetworkSubSchema.SubSchemaDeviceNetwork100(DeviceNetworkTypes.Network100(headerType, bodyType))
    }

    /**
     * These are the same two reads as build, but without the sub-schema wrapper.
     * PlaybackEventFactory embeds this bare value in its 202 event.
     */
    fun buildRaw(): DeviceNetworkTypes.Network100 {
        val headerType = headerMapper.invoke(client.networkType)
        val bodyType = bodyMapper.invoke(client.networkSubtype)
        return DeviceNetworkTypes.Network100(headerType, bodyType)
    }
}
