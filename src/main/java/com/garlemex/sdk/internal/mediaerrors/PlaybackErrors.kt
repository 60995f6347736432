/*
 * Models the "playback.playback_errors" event as a sealed Envelope with two versioned variants,
 * 1.0.0 and 1.0.1. Each variant combines remote client fields, an error and a media description,
 * plus an optional network block. Jackson annotations shape the JSON: @JsonUnwrapped flattens the
 * remote client into the event, and it also flattens the wrapped 1.0.0 object inside the 1.0.1
 * media and error types. Each variant calls mergeFrom on its remote client with itself while its
 * children list is built, so this happens once per instance.
 */
package com.garlemex.sdk.internal.mediaerrors

import androidx.annotation.IntRange
import com.garlemex.sdk.internal.event.Envelope
import com.garlemex.sdk.internal.subschema.DeviceNetworkSubSchema
import com.garlemex.sdk.internal.subschema.MediaServiceRequestSubSchema
import com.garlemex.sdk.internal.subschema.RemoteClient
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonUnwrapped

/**
 * All variants report the same event type, and only defaultVersion changes between them.
 */
sealed class PlaybackErrors : Envelope {

    private val name = "playback.playback_errors"
    override val type: String
        get() = name

    /**
     * Property initializers run in declaration order, so version is set before children calls
     * mergeFrom, and defaultVersion already returns "1.0.0" at that point.
     */
    data class PlaybackErrors100(

        @get:JsonUnwrapped
        val allOfRemoteClient: RemoteClient.RemoteClient200,

        @get:JsonProperty("error")
        val error: Error.Error100,

        /**
         * Different types of audio media
         */
        @get:JsonProperty("media")
        val media: Media2.Media100,

        /**
         * Describe network parameters
         */
        @get:JsonProperty("network")
        val network: DeviceNetworkSubSchema.DeviceNetworkTypes.Network100? = null

    ) : PlaybackErrors() {

        // Version
        private val version = "1.0.0"
        override val defaultVersion: String
            get() = version

        // Each child is merged with this envelope before the list is stored
        override val children: List<Envelope> = listOf(allOfRemoteClient).onEach { it.mergeFrom(this) }

    }
    /**
     * This variant has the same shape as PlaybackErrors100 but requires RemoteClient201, Error101
     * and Media101, and the network block keeps the 1.0.0 type.
     */
    data class PlaybackErrors101(

        @get:JsonUnwrapped
        val allOfRemoteClient: RemoteClient.RemoteClient201,

        @get:JsonProperty("error")
        val error: Error.Error101,

        /**
         * Different types of audio media
         */
        @get:JsonProperty("media")
        val media: Media2.Media101,

        /**
         * Describe network parameters
         */
        @get:JsonProperty("network")
        val network: DeviceNetworkSubSchema.DeviceNetworkTypes.Network100? = null

    ) : PlaybackErrors() {

        // Version
        private val version = "1.0.1"
        override val defaultVersion: String
            get() = version

        // Each child is merged with this envelope before the list is stored
        override val children: List<Envelope> = listOf(allOfRemoteClient).onEach { it.mergeFrom(this) }

    }

    /**
     * Different types of audio media
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    sealed class Media2 {
        data class Media100(

            @get:JsonProperty("id")
            val id: String,

            @get:JsonProperty("type")
            val type: MediaType2,

            @get:JsonProperty("fallback_id")
            val fallbackId: String? = null,

            @get:JsonProperty("format")
            val format: MediaServiceRequestSubSchema.AudioFormat? = null,

            @get:JsonProperty("container_type")
            val containerType: String? = null,

            @get:JsonProperty("sources")
            val sources: List<String>? = null,

            @get:JsonProperty("url")
            val url: String? = null,

            @get:JsonProperty("version")
            val version: String? = null,

            /**
             * timestamp in second
             */
            @get:JsonProperty("cached_ts")
            @IntRange
            val cachedTimestampInSeconds: Long? = null,

            @get:JsonProperty("source_type")
            val sourceType: SourceType? = null,

            ) : Media2()
        data class Media101(

            @get:JsonUnwrapped
            val inheritedMedia: Media100

        ) : Media2()

        /**
         * Constant names are written as JSON values, so renaming one, for example smartcache,
         * changes the emitted "source_type".
         */
        enum class SourceType {
            smartcache,

            synchro,

            network
        }

        /**
         * These lowercase names are the wire values of the "type" field, so they must not be
         * renamed.
         */
        enum class MediaType2 {
            chapter,

            external,

            live,

            livestream,

            song,

            talk,

            undefined
        }
    }

    /**
     * With NON_NULL, a null subtype or message is left out of the JSON instead of being written as
     * null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    sealed class Error {
        data class Error100(
            /**
             * Type of playback error
             */
            @get:JsonProperty("type")
            val type: ErrorType,

            @get:JsonProperty("subtype")
            val subtype: ErrorSubtype? = null,

            @get:JsonProperty("message")
            val message: String? = null,
        ) : Error()

        /**
         * The wrapped Error100 is flattened, so "type", "subtype" and "message" appear directly in
         * the error object.
         */
        data class Error101(
            @get:JsonUnwrapped
            val inheritedError: Error100
        ) : Error()

        /**
         * Serialized by name, so for example NetworkError is emitted as "NetworkError".
         */
        enum class ErrorType {
            DecryptionError,

            StreamBlankError,

            NetworkError,

            OtherError
        }

        enum class ErrorSubtype {

            Other,

            NoNetwork,

            Timeout,

            Cancelled,

            ForcedOffline
        }

    }
}
