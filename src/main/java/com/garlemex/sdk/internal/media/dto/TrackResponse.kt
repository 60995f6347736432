package com.garlemex.sdk.internal.media.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** Response of the media service's get_url request: one data item per track asked for. */
@JsonIgnoreProperties(ignoreUnknown = true)
internal class TrackResponse {
    @JsonProperty("data")
    var data: List<MediaResponseForRequest>? = null

    @JsonProperty("errors")
    var errors: List<ErrorEntry>? = null
}

/** The media of one track, or its errors. */
@JsonIgnoreProperties(ignoreUnknown = true)
internal class MediaResponseForRequest {
    @JsonProperty("media")
    var media: List<MediaItem>? = null

    @JsonProperty("errors")
    var errors: List<ErrorEntry>? = null
}

/** One media: its format, sources and validity (epoch seconds). */
@JsonIgnoreProperties(ignoreUnknown = true)
internal class MediaItem {
    @JsonProperty("format")
    var format: String? = null

    @JsonProperty("sources")
    var sources: List<SourceEntry>? = null

    @JsonProperty("exp")
    var expiryDate: Long? = null

    @JsonProperty("nbf")
    var startDate: Long? = null
}

@JsonIgnoreProperties(ignoreUnknown = true)
internal class SourceEntry {
    @JsonProperty("url")
    var url: String? = null
}

@JsonIgnoreProperties(ignoreUnknown = true)
internal class ErrorEntry {
    @JsonProperty("code")
    var code: Int? = null

    @JsonProperty("message")
    var message: String? = null
}
