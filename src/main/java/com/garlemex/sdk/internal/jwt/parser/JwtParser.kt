/*
 * Turns a raw JWT string into a JwtToken by splitting it on dots, decoding the middle payload part
 * to text, and parsing that text as JSON into a JwtToken.Payload. Each failure surfaces as a
 * JwtParseException; only the part count and payload are checked, not the header or signature.
 */
package com.garlemex.sdk.internal.jwt.parser

import com.garlemex.sdk.internal.codec.DecodeException
import com.garlemex.sdk.internal.codec.StringDecoder
import com.garlemex.sdk.internal.auth.JwtToken
import com.garlemex.sdk.internal.json.JsonCodec
import com.garlemex.sdk.internal.common.util.ParseResult

/**
 * Represents a jwt parser, converts a raw jwt string into object representation
 */
internal class JwtParser(private val decoder: StringDecoder, private val jsonParser: JsonCodec) :
    Converter<String, JwtToken> {

    override fun convert(input: String): JwtToken {
        // Two dots give three parts, so "a.b.c" passes, while "a.b" yields 2 and is rejected.
        val parts = input.split(".")
        if (parts.size != 3) {
            throw JwtParseException("Illegal jwt token, parts size is ${parts.size}, expected 3")
        }
        val payloadPart = parts[1]
        if (payloadPart.isEmpty()) {
            throw JwtParseException("Found empty payload")
        }
        val decodedString = try {
            decoder.decode(payloadPart)
        } catch (exception: DecodeException) {
            throw JwtParseException("Payload cannot be decoded")
        }
        // The resulting token keeps the untouched input string alongside the parsed payload.
        return when (val result = jsonParser.decode(decodedString, JwtToken.Payload::class.java)) {
            is ParseResult.Success -> JwtToken(input, result.value as JwtToken.Payload)
            is ParseResult.Failure -> throw JwtParseException("Failed to parse jwt token payload", result.cause)
        }
    }
}
