/*
 * Encodes and decodes JSON through a Jackson ObjectMapper, returning decode errors as values.
 */
package com.garlemex.sdk.internal.json

import com.garlemex.sdk.internal.common.util.ParseResult
import com.fasterxml.jackson.databind.ObjectMapper

internal class JacksonCodec(private val mapper: ObjectMapper) : JsonCodec {
    override fun encode(value: Any?): String {
        return mapper.writeValueAsString(value)
    }

    override fun decode(value: String, type: Class<*>): ParseResult<*, *> {
        return try {
            ParseResult.Success(
                mapper.readValue(value, type)
            )
        } catch (exception: Exception) {
            // Any exception from readValue, such as malformed input or a type mismatch, becomes a
            // Failure instead of propagating.
            ParseResult.Failure<Exception>(
                exception
            )
        }
    }
}
