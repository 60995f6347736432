/*
 * Checks that ValidateTokenPayloadUseCase accepts a dot-separated token only when its middle
 * segment, URL-safe Base64 decoded, parses as a JSON object. It also checks that only a parse
 * failure reaches the logger's reportError.
 */
package de.elletec.plus.functionality.core.auth

import com.google.gson.stream.MalformedJsonException
import de.elletec.plus.functionality.utils.core.logger.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidateTokenPayloadUseCaseTest {

    private val reported = mutableListOf<Throwable>()
    /**
     * Every level is discarded except reportError, which appends each throwable to reported so the
     * test can count them.
     */
    private val logger = object : Logger {
        override fun verbose(tag: String?, msg: String) = Unit
        override fun d(tag: String?, msg: String) = Unit
        override fun i(tag: String?, msg: String) = Unit
        override fun w(tag: String?, msg: String) = Unit
        override fun e(tag: String?, msg: String, throwable: Throwable?) = Unit
        override fun reportError(throwable: Throwable, traceId: String?) { reported += throwable }
        override fun leaveBreadcrumb(text: String) = Unit
    }
    private val validate = ValidateTokenPayloadUseCase(logger)

    /**
     * Wraps the payload as the middle of three dot-separated segments, URL-safe Base64 encoded
     * with padding, so only that segment varies between cases.
     */
    private fun token(payload: String) =
        "header." + java.util.Base64.getUrlEncoder().encodeToString(payload.toByteArray()) + ".signature"

    @Test
    fun `a token is valid only when its payload segment is a JSON object`() {
        assertTrue(validate(token("""{"sub":"user-1","exp":1700000000}""")))
        assertTrue(reported.isEmpty())

        // A string without dots has no payload segment, so it is rejected and nothing is reported.
        assertFalse(validate("no-payload-segment"))
        assertTrue(reported.isEmpty())

        // Gson's parser fails on the plain text, and the use case is expected to report that
        // exception itself, not a wrapper.
        assertFalse(validate(token("not json")))
        assertEquals(1, reported.size)
        assertTrue(reported.single() is MalformedJsonException)
    }
}
