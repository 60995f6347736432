/*
 * Checks SIPMessage's JSON form with the default Json of kotlinx.serialization: upper-case wire
 * names when encoding, field order ignored when decoding, and refusal of input that lacks required
 * fields.
 */
package com.garlemex.feature.singleinstanceplayback

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The single-instance playback message as it goes over the wire. */
class SIPMessageSerializerTest {

    @Test
    fun encodesWireNamesDecodesAnyOrderAndNeedsTheValue() {
        val message = SIPMessage(app = null, action = "PLAY", value = SIPMessageValue("u1", "device-7", "42"))
        val wire = Json.encodeToString(SIPMessage.serializer(), message)
        // A null app is written as an empty string, not left out.
        assertEquals("""{"APP":"","ACTION":"PLAY","VALUE":{"USER_ID":"u1","UNIQID":"device-7","SNG_ID":"42"}}""", wire)

        // No APP key here, so the decoded app is null and the result equals the message built with
        // null.
        val reordered = """{"VALUE":{"SNG_ID":"9","USER_ID":"u2","UNIQID":"d"},"ACTION":"STOP"}"""
        assertEquals(SIPMessage(null, "STOP", SIPMessageValue("u2", "d", "9")),
            Json.decodeFromString(SIPMessage.serializer(), reordered))

        // One input lacks VALUE, the other lacks ACTION and SNG_ID; the missing-field error of
        // kotlinx.serialization extends IllegalArgumentException, which the catch expects.
        listOf("""{"APP":"x","ACTION":"PLAY"}""", """{"VALUE":{"USER_ID":"u","UNIQID":"d"}}""").forEach {
            try {
                Json.decodeFromString(SIPMessage.serializer(), it)
                throw AssertionError("decoded without a required field: $it")
            } catch (expected: IllegalArgumentException) {
            }
        }
    }
}
