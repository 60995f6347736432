/*
 * Translates the network monitor's cellular, Wi-Fi and wired subtypes into the device network
 * schema's subtypes, with one branch per input and never a null result.
 */
package com.garlemex.sdk.internal.events.network

import com.garlemex.core.commons.network.NetworkMonitor
import com.garlemex.sdk.internal.subschema.DeviceNetworkSubSchema.DeviceNetworkTypes

/**
 * [NetworkTypeMapper] is a [Function] implementation, converting a [NetworkMonitor.NetworkSubtype] as a [DeviceNetworkTypes.NetworkSubtype].
 */
class NetworkTypeMapper : (NetworkMonitor.NetworkSubtype) -> DeviceNetworkTypes.NetworkSubtype {
    /**
     * There is no else branch, so a new NetworkSubtype breaks compilation until it is mapped, and
     * the schema never receives an unmapped subtype.
     */
    override fun invoke(subtype: NetworkMonitor.NetworkSubtype): DeviceNetworkTypes.NetworkSubtype =
        when (subtype) {
            // UNKNOWN maps to the schema's own UNKNOWN constant rather than to null, unlike the
            // unknown case in BitrateMapper.
            NetworkMonitor.NetworkSubtype.UNKNOWN -> DeviceNetworkTypes.NetworkSubtype.UNKNOWN
            NetworkMonitor.NetworkSubtype.GPRS -> DeviceNetworkTypes.NetworkSubtype.GPRS
            NetworkMonitor.NetworkSubtype.EDGE -> DeviceNetworkTypes.NetworkSubtype.EDGE
            NetworkMonitor.NetworkSubtype.UMTS -> DeviceNetworkTypes.NetworkSubtype.UMTS
            NetworkMonitor.NetworkSubtype.CDMA -> DeviceNetworkTypes.NetworkSubtype.CDMA
            // Schema names use mixed case (EvDo, 1xRTT, eHRPD), so looking a constant up by the
            // input's name, such as CDMA_EVDO_0, would not find it; the explicit branches are
            // needed.
            NetworkMonitor.NetworkSubtype.CDMA_EVDO_0 -> DeviceNetworkTypes.NetworkSubtype.CDMA_EvDo_0
            NetworkMonitor.NetworkSubtype.CDMA_EVDO_A -> DeviceNetworkTypes.NetworkSubtype.CDMA_EvDo_A
            NetworkMonitor.NetworkSubtype.CDMA_1XRTT -> DeviceNetworkTypes.NetworkSubtype.CDMA_1xRTT
            NetworkMonitor.NetworkSubtype.HSDPA -> DeviceNetworkTypes.NetworkSubtype.HSDPA
            NetworkMonitor.NetworkSubtype.HSUPA -> DeviceNetworkTypes.NetworkSubtype.HSUPA
            NetworkMonitor.NetworkSubtype.HSPA -> DeviceNetworkTypes.NetworkSubtype.HSPA
            NetworkMonitor.NetworkSubtype.IDEN -> DeviceNetworkTypes.NetworkSubtype.iDEN
            NetworkMonitor.NetworkSubtype.CDMA_EVDO_B -> DeviceNetworkTypes.NetworkSubtype.CDMA_EvDo_B
            NetworkMonitor.NetworkSubtype.LTE -> DeviceNetworkTypes.NetworkSubtype.LTE
            NetworkMonitor.NetworkSubtype.CDMA_EHRPD -> DeviceNetworkTypes.NetworkSubtype.CDMA_eHRPD
            // HSPAP is the one input whose schema name is spelled differently, as HSPA_PLUS, and
            // not just cased differently.
            NetworkMonitor.NetworkSubtype.HSPAP -> DeviceNetworkTypes.NetworkSubtype.HSPA_PLUS
            // The schema spells ethernet, wifi and Wimax in lower or mixed case.
            NetworkMonitor.NetworkSubtype.ETHERNET -> DeviceNetworkTypes.NetworkSubtype.ethernet
            NetworkMonitor.NetworkSubtype.WIFI -> DeviceNetworkTypes.NetworkSubtype.wifi
            NetworkMonitor.NetworkSubtype.WIMAX -> DeviceNetworkTypes.NetworkSubtype.Wimax
        }
}
