/*
 * Calls the get_url endpoint. A request body is serialized from the license token, each entry's
 * track token and the requested formats, then sent through an HttpPoster and parsed into a
 * TrackResponse. Host and connectivity checks run before any network call. Every PlaybackError
 * raised from there on comes back as a failure whose origin is the request body without track
 * tokens. fetchRawUrls reuses the same body builder only to label an existing error.
 */
package com.garlemex.sdk.internal.media.url

import com.garlemex.core.commons.network.NetworkMonitor
import com.garlemex.sdk.internal.common.audio.BitrateTable
import com.garlemex.sdk.internal.core.http.HttpClientProvider
import com.garlemex.sdk.internal.common.util.FrozenList
import com.garlemex.sdk.internal.common.util.ParseResult
import com.garlemex.sdk.internal.media.TrackCacheEntry
import com.garlemex.sdk.internal.media.dto.FormatEntry
import com.garlemex.sdk.internal.media.dto.GetUrlRequest
import com.garlemex.sdk.internal.media.dto.MediaEntry
import com.garlemex.sdk.internal.media.json.ResponseParser
import com.garlemex.sdk.internal.media.dto.TrackResponse as UrlResponse
import com.garlemex.sdk.internal.mediaerror.MediaServiceError
import com.garlemex.sdk.internal.mediaerror.NetworkError
import com.garlemex.sdk.internal.mediaerror.PlaybackError
import com.fasterxml.jackson.databind.ObjectMapper
import org.json.JSONObject

/**
 * Client for the get_url API. Builds the request JSON body with Jackson,
 * posts it through [HttpPoster] and parses the response with
 * [ResponseParser].
 */
internal class TrackUrlFetcher(
    private val connectivity: NetworkMonitor,
    private val apiHostProvider: () -> String,
    httpClientProvider: HttpClientProvider,
    private val responseParser: ResponseParser = ResponseParser(),
    private val requester: HttpPoster = HttpRequester(httpClientProvider)
) : TrackUrlService {

    /**
     * One mapper is reused for every body this instance serializes.
     */
    private val mapper = ObjectMapper()

    private fun buildRequestBody(
        licenseToken: String,
        trackCollection: FrozenList<TrackCacheEntry>,
        formats: IntArray,
        includeTrackTokens: Boolean
    ): String {
        // 10 is only the initial capacity; the list grows for larger collections.
        val tokens = ArrayList<String>(10)
        for (entry in trackCollection) {
            tokens.add(entry.getTrackToken())
        }
        val trackTokens = ArrayList(FrozenList.of(tokens))
        val body = GetUrlRequest().apply {
            this.licenseToken = licenseToken
            // When false, trackTokens keeps whatever default GetUrlRequest gives it.
            if (includeTrackTokens) {
                this.trackTokens = trackTokens
            }
            // Exactly one media entry is sent, carrying all requested formats.
            media = listOf(MediaEntry().apply {
                type = "FULL"
                this.formats = buildFormats(formats)
            })
        }
        return mapper.writeValueAsString(body)
    }

    private fun buildFormats(formats: IntArray): List<FormatEntry> =
        formats.map { format ->
            FormatEntry().apply {
                this.format = BitrateTable.formatName(format)
                // Every format gets the same cipher value.
                this.cipher = "BF_CBC_STRIPE"
            }
        }

    override fun fetchUrl(
        licenseToken: String,
        trackCollection: FrozenList<TrackCacheEntry>,
        formats: IntArray
    ): ParseResult<UrlResponse, PlaybackError> {
        // The body is built before the try, so a serialization failure here propagates instead of
        // becoming a failure result.
        val json = buildRequestBody(
            licenseToken = licenseToken,
            trackCollection = trackCollection,
            formats = formats,
            includeTrackTokens = true
        )
        return try {
            // An empty host yields MissingUrlError and offline yields NoNetworkError, both without
            // sending a request; the host lambda is called again for the URL rather than reusing
            // this value.
            if (apiHostProvider().isNullOrEmpty()) {
                throw MediaServiceError.MissingUrlError
            }
            if (connectivity.isOffline()) {
                throw NetworkError.NoNetworkError
            }
            val raw = requester.post(
                url = apiHostProvider() + "/v1/get_url",
                body = json
            )
            val response = responseParser.parse(raw)
            ParseResult.success(response)
        } catch (error: PlaybackError) {
            // the origin attached to the error carries the request without its track tokens
            val rawJson = JSONObject(json)
            // JSONObject.remove does nothing when the key is absent.
            rawJson.remove("track_tokens")
            error.setOrigin(rawJson.toString())
            ParseResult.failure(error)
        }
    }

    /**
     * Attaches the request body, built without track tokens, to [error]
     * as its origin. No request is sent.
     */
    override fun fetchRawUrls(
        error: PlaybackError,
        licenseToken: String,
        trackCollection: FrozenList<TrackCacheEntry>,
        formats: IntArray
    ) {
        error.setOrigin(buildRequestBody(
            licenseToken = licenseToken,
            trackCollection = trackCollection,
            formats = formats,
            includeTrackTokens = false
        ))
    }

    /** HTTP POST contract used by [TrackUrlFetcher]. Implementations handle transport + status codes. */
    fun interface HttpPoster {
        /**
         * The default HttpRequester returns a non-empty response body or throws.
         */
        fun post(url: String, body: String): String
    }
}
