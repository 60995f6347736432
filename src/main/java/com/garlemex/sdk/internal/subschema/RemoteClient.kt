/*
 * Models the client-side remote event in three versions, each serialized by Jackson with the
 * wrapped Remote100's properties flattened into one JSON object alongside a platform subschema and
 * optional user_id, offer_id and client_ip fields. Each version pins its own platform subschema
 * version, and 2.0.2 adds a network field. On construction, each version merges itself into its
 * Remote100, so the "type" that object serializes becomes this class's type.
 */
package com.garlemex.sdk.internal.subschema

import com.garlemex.sdk.internal.event.Envelope
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonUnwrapped

/**
 * This object represents [Remote] properties on the client side.
 */
sealed class RemoteClient : Envelope {
    /**
     * Because Remote100.mergeFrom copies the merging envelope's type, this value replaces
     * "remote.remote" as the flattened "type" in the JSON.
     */
    override val type: String = "remote.remote_client"

    data class RemoteClient200(
        @get:JsonUnwrapped
        val allOfRemote: Remote.Remote100,
        @get:JsonProperty("platform")
        val platform: SubSchemaPlatform.SubSchemaPlatform200,
        @get:JsonProperty("user_id")
        val userId: String? = null,
        @get:JsonProperty("offer_id")
        val offerId: String? = null,
        @get:JsonProperty("client_ip")
        val clientIp: String? = null,
    ) : RemoteClient() {
        override val defaultVersion: String = "2.0.0"
        override val children: List<Envelope> = listOf(allOfRemote)

        /**
         * This must come after children: Kotlin runs property initializers and init blocks in
         * declaration order, so placed earlier, children would still be null here.
         */
        init {
            for (child in children) {
                child.mergeFrom(this)
            }
        }
    }

    /**
     * Matches RemoteClient200 except that it takes the 2.0.1 platform subschema and reports
     * version 2.0.1.
     */
    data class RemoteClient201(
        @get:JsonUnwrapped
        val allOfRemote: Remote.Remote100,
        @get:JsonProperty("platform")
        val platform: SubSchemaPlatform.SubSchemaPlatform201,
        @get:JsonProperty("user_id")
        val userId: String? = null,
        @get:JsonProperty("offer_id")
        val offerId: String? = null,
        @get:JsonProperty("client_ip")
        val clientIp: String? = null,
    ) : RemoteClient() {
        override val defaultVersion: String = "2.0.1"
        override val children: List<Envelope> = listOf(allOfRemote)

        init {
            for (child in children) {
                child.mergeFrom(this)
            }
        }
    }

    /**
     * Only this version carries a network field, which defaults to null.
     */
    data class RemoteClient202(
        @get:JsonUnwrapped
        val allOfRemote: Remote.Remote100,
        @get:JsonProperty("platform")
        val platform: SubSchemaPlatform.SubSchemaPlatform202,
        @get:JsonProperty("network")
        val network: DeviceNetworkSubSchema.DeviceNetworkTypes.Network100? = null,
        @get:JsonProperty("user_id")
        val userId: String? = null,
        @get:JsonProperty("offer_id")
        val offerId: String? = null,
        @get:JsonProperty("client_ip")
        val clientIp: String? = null
    ) : RemoteClient() {
        override val defaultVersion: String = "2.0.2"
        override val children: List<Envelope> = listOf(allOfRemote)

        init {
            for (child in children) {
                child.mergeFrom(this)
            }
        }
    }
}
