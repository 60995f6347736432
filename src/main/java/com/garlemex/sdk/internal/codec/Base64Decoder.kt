/*
 * Turns Base64 text into a UTF-8 string; empty input returns an empty string.
 */
package com.garlemex.sdk.internal.codec

import android.util.Base64
import java.nio.charset.Charset

internal class Base64Decoder : StringDecoder {

    override fun decode(input: String): String = when {
        input.isEmpty() -> ""
        else -> try {
            String(Base64.decode(input, Base64.DEFAULT), Charset.forName("UTF-8"))
        } catch (e: Exception) {
            // Any decoding failure is rethrown with the full input in the message and the original
            // cause kept.
            throw DecodeException("Failed to decode: $input", e)
        }
    }
}
