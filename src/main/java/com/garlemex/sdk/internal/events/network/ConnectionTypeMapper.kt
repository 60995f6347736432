/*
 * Translates the network monitor's connection type into the device network schema's type for event
 * payloads, with one branch per type.
 */
package com.garlemex.sdk.internal.events.network

import com.garlemex.core.commons.network.NetworkMonitor
import com.garlemex.sdk.internal.subschema.DeviceNetworkSubSchema.DeviceNetworkTypes

/**
 * [ConnectionTypeMapper] is a [Function] implementation,
 * converting a [NetworkMonitor.NetworkType] as a [DeviceNetworkTypes.NetworkType].
 */
class ConnectionTypeMapper : (NetworkMonitor.NetworkType) -> DeviceNetworkTypes.NetworkType {
    /**
     * There is no else branch, so a new NetworkType fails to compile until it is mapped here, and
     * every input yields a non-null value.
     */
    override fun invoke(type: NetworkMonitor.NetworkType): DeviceNetworkTypes.NetworkType =
        when (type) {
            NetworkMonitor.NetworkType.LAN -> DeviceNetworkTypes.NetworkType.LAN
            NetworkMonitor.NetworkType.MOBILE -> DeviceNetworkTypes.NetworkType.mobile
            NetworkMonitor.NetworkType.PLANE -> DeviceNetworkTypes.NetworkType.plane
            NetworkMonitor.NetworkType.OFFLINE_FORCED -> DeviceNetworkTypes.NetworkType.offline_forced
        }
}
