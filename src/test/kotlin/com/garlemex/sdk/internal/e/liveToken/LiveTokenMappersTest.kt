/*
 * Feeds JSON through GetUserLiveTokenQuery's Apollo response parser and checks the mapped result.
 * A live token's fields are read, a null live token maps to null, and a tokens object without
 * __typename is rejected.
 */
package com.garlemex.sdk.internal.e.liveToken

import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The live-token query's response mappers, through Apollo's own response parser. */
class LiveTokenMappersTest {

    /**
     * Wraps the given tokens JSON in the data envelope and hands it to the parser as an okio
     * ByteString.
     */
    private fun parse(tokens: String) =
        GetUserLiveTokenQuery().parse("""{"data":{"tokens":$tokens}}""".encodeUtf8())

    @Test
    fun readsTheTokenAnAbsentTokenAndRejectsAnUntypedObject() {
        val live = parse("""{"__typename":"Tokens","liveToken":{"__typename":"LiveToken","expirationDate":"2026-12-15T10:00:00Z","token":"t-1"}}""")
            .data!!.tokens.liveToken!!
        assertEquals("t-1", live.token)
        assertEquals("2026-12-15T10:00:00Z", live.expirationDate)

        // A null liveToken maps to null rather than failing.
        assertNull(parse("""{"__typename":"Tokens","liveToken":null}""").data!!.tokens.liveToken)

        try {
            // Without __typename the parse throws NullPointerException instead of returning data.
            parse("""{"liveToken":null}""")
            throw AssertionError("a tokens object without __typename was accepted")
        } catch (expected: NullPointerException) {
        }
    }
}
