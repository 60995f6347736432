/*
 * Converts get_url response text to TrackResponse and back with one Jackson mapper that lives as
 * long as the parser.
 */
package com.garlemex.sdk.internal.media.json

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.garlemex.sdk.internal.media.dto.TrackResponse
import com.garlemex.sdk.internal.mediaerror.ResponseParseError

/** Reads and writes the media service's get_url responses. */
internal class ResponseParser {
    private val mapper = ObjectMapper()

    /** Throws ResponseParseError.ResponseParseFailure when [raw] is no response. */
    fun parse(raw: String): TrackResponse =
        try {
            mapper.readValue(raw, TrackResponse::class.java)
        } catch (e: JsonProcessingException) {
            // Any Jackson parse or mapping failure becomes a ResponseParseFailure holding the
            // mapper's message in parentheses and the raw text.
            throw ResponseParseError.ResponseParseFailure("(${e.originalMessage})", raw)
        }

    fun toJson(response: TrackResponse): String = mapper.writeValueAsString(response)
}
