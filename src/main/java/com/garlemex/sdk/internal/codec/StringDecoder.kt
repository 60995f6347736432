package com.garlemex.sdk.internal.codec

/**
 * Base 64 decoder.
 *
 */
internal interface StringDecoder {
    /**
     * Decodes an input string that
     * contains a Base64 representation
     *
     * @param input string
     * @return Decoded string
     */
    fun decode(input: String): String
}
