package com.garlemex.sdk.internal.media.dto

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/** Body of the media service's get_url request; absent track tokens are left out. */
@JsonInclude(JsonInclude.Include.NON_NULL)
internal class GetUrlRequest {
    @JsonProperty("license_token")
    var licenseToken: String? = null

    @JsonProperty("track_tokens")
    var trackTokens: List<String>? = null

    @JsonProperty("media")
    var media: List<MediaEntry>? = null
}

/** One media asked for: its type and the formats wanted. */
internal class MediaEntry {
    @JsonProperty("type")
    var type: String? = null

    @JsonProperty("formats")
    var formats: List<FormatEntry>? = null
}

/** A format wanted, with its cipher. */
internal class FormatEntry {
    @JsonProperty("cipher")
    var cipher: String? = null

    @JsonProperty("format")
    var format: String? = null
}
