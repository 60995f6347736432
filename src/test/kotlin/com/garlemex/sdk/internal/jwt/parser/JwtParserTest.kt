/*
 * Checks JwtParser.convert. A three-part token yields its raw text plus the payload's exp and
 * userId; the unknown field extra is ignored, and unlogged is null when absent. Tokens of the
 * wrong shape, with an undecodable payload, or with a non-JSON payload throw JwtParseException.
 */
package com.garlemex.sdk.internal.jwt.parser

import com.fasterxml.jackson.databind.ObjectMapper
import com.garlemex.sdk.internal.codec.Base64Decoder
import com.garlemex.sdk.internal.json.JacksonCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/** How the SDK reads the music sign-in token (header.payload.signature). */
@RunWith(RobolectricTestRunner::class)
class JwtParserTest {

    private val parser = JwtParser(Base64Decoder(), JacksonCodec(ObjectMapper()))

    /**
     * Standard Base64 with padding, used for the payload part.
     */
    private fun part(text: String) = Base64.getEncoder().encodeToString(text.toByteArray())

    @Test
    fun readsThePayloadAndKeepsTheRawToken() {
        val raw = "h." + part("""{"exp":1700000000,"userId":"u1","extra":1}""") + ".s"
        val token = parser.convert(raw)
        // The raw token is kept exactly as passed in.
        assertEquals(raw, token.rawToken)
        assertEquals(1700000000L, token.payload.expirationTimeSeconds)
        assertEquals("u1", token.payload.userId)
        assertNull(token.payload.unlogged)
    }

    @Test
    fun rejectsWrongShapesUndecodablePayloadsAndNonJson() {
        fun rejected(raw: String): JwtParseException {
            try {
                parser.convert(raw)
            } catch (e: JwtParseException) {
                return e
            }
            // fail() already throws. The throw after it lets the function end with no value while
            // declaring a JwtParseException return type.
            fail("accepted $raw"); throw AssertionError()
        }
        // Only two parts.
        rejected("a.b")
        // An empty middle part.
        rejected("a..c")
        // "x" is not decodable Base64, which gives this exact message.
        assertEquals("Payload cannot be decoded", rejected("a.x.c").message)
        // The payload decodes but is not JSON, so the exception keeps the underlying error as its
        // cause.
        assertNotNull(rejected("a." + part("not json") + ".c").cause)
    }
}
