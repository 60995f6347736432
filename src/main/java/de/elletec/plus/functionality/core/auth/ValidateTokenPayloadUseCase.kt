/*
 * Checks that an access token's second dot-separated segment decodes from URL-safe Base64 into a
 * JSON object, returning false on any failure. Only JSON syntax errors are logged, wrapped
 * together with the decoded payload; too few segments or invalid Base64 return false silently.
 */
package de.elletec.plus.functionality.core.auth

import javax.inject.Inject
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import de.elletec.plus.functionality.utils.core.logger.Logger

class ValidateTokenPayloadUseCase @Inject constructor(
    private val logger: Logger
) {

    private fun logMalformedPayload(
        jsonSyntaxException: JsonSyntaxException,
        payload: String
    ) {
        logger.reportError(
            MalformedJsonException("Invalid payload: $payload", jsonSyntaxException),
            null
        )
    }

    operator fun invoke(accessToken: String): Boolean {
        val tokens = accessToken.split(".")
        // A token needs at least one dot: "abc" returns false here, while "a.b" goes on to decode
        // "b".
        if (tokens.size < 2) return false

        val payloadB64 = tokens[1]
        val payload = try {
            String(Base64.decode(payloadB64, Base64.URL_SAFE))
        } catch (e: IllegalArgumentException) {
            return false
        }
        return try {
            // The parsed map is discarded; only a non-null parse result matters.
            Gson().fromJson<Map<*, *>>(payload, Map::class.java) != null
        } catch (e: JsonSyntaxException) {
            logMalformedPayload(e, payload)
            false
        }
    }
}
