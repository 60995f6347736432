package com.garlemex.sdk.internal.json

import com.garlemex.sdk.internal.common.util.ParseResult

/**
 * Interface to encode and decode json.
 */
internal interface JsonCodec {
    /**
     * Encode a value into a json string
     */
    fun encode(value: Any?): String


    /**
     * Decode a [value] to a object of type [type].
     *
     * If the decoding success returns a [ParseResult.Success] with decoded object otherwise returns
     * the exception in a [ParseResult.Failure]
     */
    fun decode(value: String, type: Class<*>): ParseResult<*, *>
}
