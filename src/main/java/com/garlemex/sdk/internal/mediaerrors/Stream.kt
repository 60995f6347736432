/*
 * Models playback stream events as JSON envelopes in two schema versions, with fields mapped
 * through Jackson annotations. Each version flattens its remote-client sub-envelope (and, in
 * 1.0.0, a device-network one) into the top-level object. During construction each version calls
 * mergeFrom on those children with the stream itself. Both versions reject a remote client whose
 * user id is null. Nested StreamContext and ListenType types describe the stream's context and
 * listening mode.
 */
package com.garlemex.sdk.internal.mediaerrors

import com.garlemex.sdk.internal.event.Envelope
import com.garlemex.sdk.internal.subschema.DeviceNetworkSubSchema.SubSchemaDeviceNetwork100
import com.garlemex.sdk.internal.subschema.RemoteClient.RemoteClient201
import com.garlemex.sdk.internal.subschema.RemoteClient.RemoteClient202
import com.garlemex.sdk.internal.subschemas.SubSchemaLinkedDevice.SubSchemaLinkedDevice100
import com.garlemex.sdk.internal.subschemas.SubSchemaMedia.SubSchemaMedia100
import com.garlemex.sdk.internal.subschemas.SubSchemaPlayer.SubSchemaPlayer100
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonUnwrapped

/**
 * [Stream] envelope for playback stream events.
 *
 * Two versions exist; see [Stream100] and [Stream110] below for the per-version layout.
 */
internal sealed class Stream: Envelope {
    /**
     * Both versions share this event type; only defaultVersion tells them apart.
     */
    override val type: String = "playback.stream"

    /**
     * Hands the work to Envelope.EnvelopeHelper.propagate, with this envelope first and the given
     * one second; the children lists below call it on each child with the owning stream.
     */
    override fun mergeFrom(envelope: Envelope) {
        Envelope.EnvelopeHelper.propagate(this, envelope)
    }

    /**
     * Stream envelope version 1.0.0.
     */
    internal data class Stream100(
        @JsonUnwrapped val remoteClient: RemoteClient201,
        @JsonUnwrapped val deviceNetwork: SubSchemaDeviceNetwork100,
        @JsonProperty("created_at") val createdAtInSeconds: Long,
        @JsonProperty("stream_context") val streamContext:
        StreamContext.StreamContext100,
        @JsonProperty("media") val media: SubSchemaMedia100,
        @JsonProperty("is_restricted") val isRestricted: Boolean,
        @JsonProperty("is_synchronized") val isSynchronized: Boolean,
        @JsonProperty("listening_duration") val listeningDurationInSeconds: Long,
        @JsonProperty("listen_type") val listenType: ListenType,
        @JsonProperty("linked_devices") val linkedDevices: List<SubSchemaLinkedDevice100>? = null,
        @JsonProperty("player") val player: SubSchemaPlayer100? = null,
        @JsonProperty("linked_incident") val linkedIncident: String? = null,
        @JsonProperty("stream_id") val streamId: String,
        @JsonProperty("stream_session_id") val streamSessionId: String? = null,
    ): Stream() {

        /**
         * Declared above children so it is already set when the children merge from this during
         * construction; moved below, it would still be null at that point.
         */
        override val defaultVersion: String = "1.0.0"

        /**
         * Property initializers run in declaration order, so the merge happens while the stream is
         * still being constructed.
         */
        override val children: List<Envelope> = listOf(remoteClient, deviceNetwork).onEach {
            it.mergeFrom(this)
        }

        /**
         * Runs after children is built, so the merge into the children has already happened before
         * a null user id throws IllegalArgumentException.
         */
        init {
            if (remoteClient.userId == null) {
                throw IllegalArgumentException("user_id cannot be null")
            }
        }
    }

    /**
     * Stream envelope version 1.1.0.
     */
    internal data class Stream110(
        @JsonUnwrapped val remoteClient: RemoteClient202,
        @JsonProperty("created_at") val createdAtInSeconds: Long,
        @JsonProperty("stream_context") val streamContext:
        StreamContext.StreamContext110,
        @JsonProperty("media") val media: SubSchemaMedia100,
        @JsonProperty("is_restricted") val isRestricted: Boolean,
        @JsonProperty("is_synchronized") val isSynchronized: Boolean,
        @JsonProperty("listening_duration") val listeningDurationInSeconds: Long,
        @JsonProperty("listen_type") val listenType: ListenType,
        @JsonProperty("linked_devices") val linkedDevices: List<SubSchemaLinkedDevice100>? = null,
        @JsonProperty("player") val player: SubSchemaPlayer100? = null,
        @JsonProperty("linked_incident") val linkedIncident: String? = null,
        @JsonProperty("stream_id") val streamId: String,
        @JsonProperty("stream_session_id") val streamSessionId: String? = null,
    ): Stream() {

        override val defaultVersion: String = "1.1.0"

        /**
         * Version 1.1.0 has no separate device-network part, so the remote client is the only
         * child to merge.
         */
        override val children: List<Envelope> = listOf(remoteClient).onEach {
            it.mergeFrom(this)
        }

        init {
            if (remoteClient.userId == null) {
                throw IllegalArgumentException("user_id cannot be null")
            }
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    internal sealed class StreamContext {
        internal data class StreamContext100(
            @JsonProperty("context_id") val contextId: String,
            @JsonProperty("context_type") val contextType: String
        ): StreamContext()

        /**
         * Unwrapping the 1.0.0 context writes context_id and context_type at this object's top
         * level, so both context versions share one JSON shape.
         */
        internal data class StreamContext110(
            @JsonUnwrapped val inheritedStreamContext: StreamContext100
        )
    }

    /**
     * Constant names are lowercase so that Jackson's default name-based enum mapping reads and
     * writes smart_radio and music_on_demand as they stand.
     */
    internal enum class ListenType {
        smart_radio,
        music_on_demand
    }
}
