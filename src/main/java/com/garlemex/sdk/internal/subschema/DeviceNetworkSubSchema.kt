/*
 * Models the device network subschema as a Jackson-serialized Envelope: SubSchemaDeviceNetwork100
 * places a Network100 under the "device_network" key, and Network100 holds a required NetworkType
 * and an optional NetworkSubtype. The nested sealed classes only group these payload types, and
 * the version and empty child list are fixed on the concrete schema.
 */
package com.garlemex.sdk.internal.subschema

import com.garlemex.sdk.internal.event.Envelope
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonValue

/**
 * Base class for DeviceNetworkSubschemas.
 */
sealed class DeviceNetworkSubSchema : Envelope {
    /**
     * Every subclass of this sealed class shares this one type string, so the version fields
     * distinguish schema revisions.
     */
    override val type = "remote.subschema_device_network"

    /**
     * Defines the types of data used in the device_network subschemas.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    sealed class DeviceNetworkTypes {
        /**
         * Common types of network.
         */
        enum class NetworkType {
            LAN,
            mobile,
            plane,
            offline_forced,
        }

        /**
         * Specific network subtypes.
         */
        @Suppress("EnumEntryName", "UndocumentedPublicClass", "EnumNaming")
        enum class NetworkSubtype(
            private val label: String? = null,
        ) {
            CDMA,
            CDMA_1xRTT("CDMA/1xRTT"),
            CDMA_eHRPD("CDMA/eHRPD"),
            CDMA_EvDo_0("CDMA/EvDo-0"),
            CDMA_EvDo_A("CDMA/EvDo-A"),
            CDMA_EvDo_B("CDMA/EvDo-B"),
            EDGE,
            ethernet,
            GPRS,
            HSDPA,
            HSPA,
            HSPA_PLUS("HSPA+"),
            HSUPA,
            iDEN,
            LTE,
            UMTS,
            UNKNOWN,
            wifi,
            Wimax,
            ;

            /**
             * Constants without a label fall back to their name, so HSPA_PLUS serializes as
             * "HSPA+" while LTE stays "LTE".
             */
            @JsonValue
            fun getLabel(): String = label ?: name
        }

        /**
         * Network specification type
         */
        data class Network100(
            @get:JsonProperty("type")
            val type: NetworkType,
            @get:JsonProperty("subtype")
            val subtype: NetworkSubtype? = null,
        ) : DeviceNetworkTypes()
    }

    /**
     * The SubSchemaDeviceNetwork100 represents the state of the device network.
     */
    data class SubSchemaDeviceNetwork100(
        @get:JsonProperty("device_network")
        val deviceNetwork: DeviceNetworkTypes.Network100,
    ) : DeviceNetworkSubSchema() {
        override val defaultVersion: String = "1.0.0"
        override val children: List<Envelope> = listOf()
    }
}
