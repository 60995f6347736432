/*
 * Turns API errors whose type names a missing or expired JWT into the matching JwtTokenError,
 * keeping the error's message.
 */
package com.garlemex.sdk.internal.api.jwt

import com.garlemex.sdk.internal.data.error.ApiError2 as ApiError

internal class JwtErrorMapper : (ApiError) -> Throwable? {

    override fun invoke(error: ApiError): Throwable? {
        // Any other type gives null, leaving the error unmapped.
        return when (error.type) {
            "JwtTokenMissingError" -> JwtTokenError.MissingTokenError(error.message)
            "JwtTokenExpiredError" -> JwtTokenError.ExpiredTokenError(error.message)
            else -> null
        }
    }
}
