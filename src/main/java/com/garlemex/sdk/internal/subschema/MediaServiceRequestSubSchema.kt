package com.garlemex.sdk.internal.subschema

import com.garlemex.sdk.internal.event.Envelope
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Base class for MediaServiceRequestSubschemas.
 */
sealed class MediaServiceRequestSubSchema : Envelope {
    override val type = "remote.subschema_media_service_request"

    /**
     * Types of media requests.
     */
    @Suppress("UndocumentedPublicClass")
    enum class MediaRequestType { FULL, PREVIEW }

    /**
     * The types of audio formats.
     */
    @Suppress("UndocumentedPublicClass")
    enum class AudioFormat {
        /**
         * These names are written and read verbatim. There is no default entry, so an unknown
         * format string fails deserialization.
         */
        AAC_64,
        AAC_96,
        FLAC,
        MP3_MISC,
        MP3_32,
        MP3_64,
        MP3_128,
        MP3_192,
        MP3_256,
        MP3_320,
        SBC_256,
        MP4_RA1,
        MP4_RA2,
        MP4_RA3,
    }

    /**
     * This indicates the type of cipher to be used.
     */
    @Suppress("UndocumentedPublicClass")
    enum class CipherType {
        BF_CBC_STRIPE,

        /**
         * Under Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, an unrecognised cipher
         * string reads as NONE instead of failing the whole request.
         */
        @JsonEnumDefaultValue
        NONE,
    }

    /**
     * The types of MediaServiceRequestSubSchema types.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    sealed class MediaRequestItems {
        /**
         * MediaRequestItem100 represents the type and format of an element in media request(s).
         */
        data class MediaRequestItem100
        /**
         * Parameter and getter annotations carry the same keys, so written JSON reads back through
         * this constructor without a no-arg constructor.
         */
        @JsonCreator
        constructor(
            @JsonProperty("type")
            @get:JsonProperty("type")
            val type: MediaRequestType,
            @JsonProperty("formats")
            @get:JsonProperty("formats")
            val formats: List<MediaRequestFormats.MediaRequestFormat100>,
        ) : MediaRequestItems()
    }

    /**
     * MediaRequestFormats defines the types of logical elements in format requests for media.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    sealed class MediaRequestFormats {
        /**
         * MediaRequestFormat100 represents the [AudioFormat] and [CipherType] of a media request.
         *
         * Hint: [CipherType] is an enum with a default value of [CipherType.NONE] in case the
         * serialized cipher were to represent an unknown value.
         */
        data class MediaRequestFormat100
        @JsonCreator
        constructor(
            @JsonProperty("format")
            @get:JsonProperty("format")
            val format: AudioFormat,
            @JsonProperty("cipher")
            @get:JsonProperty("cipher")
            val cipher: CipherType,
        ) : MediaRequestFormats()
    }

    /**
     * SubSchemaMediaServiceRequest100 specifies a request for playing a list high-level Deezer entities, wrapped
     * in permission tokens.
     */
    data class SubSchemaMediaServiceRequest100
    /**
     * Nothing here checks the token or list contents. Empty lists are kept and written as [].
     */
    @JsonCreator
    constructor(
        @JsonProperty("license_token")
        @get:JsonProperty("license_token")
        val licenseToken: String,
        @JsonProperty("track_tokens")
        @get:JsonProperty("track_tokens")
        val trackTokens: List<String>,
        @JsonProperty("media")
        @get:JsonProperty("media")
        val media: List<MediaRequestItems.MediaRequestItem100>,
    ) : MediaServiceRequestSubSchema() {
        // This request nests no child envelopes.
        override val defaultVersion: String = "1.0.0"
        override val children: List<Envelope> = listOf()
    }
}
