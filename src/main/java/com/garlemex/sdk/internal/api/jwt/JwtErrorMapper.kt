package com.garlemex.sdk.internal.api.jwt

import com.garlemex.sdk.internal.data.error.ApiError2

internal class JwtErrorMapper : (ApiError2) -> Throwable? {

    override fun invoke(error: ApiError2): Throwable? {
        // Type names must match exactly; any unrecognised type maps to null.
        return when (error.type) {
            "JwtTokenMissingError" -> JwtTokenError.MissingTokenError(error.message)
            "JwtTokenExpiredError" -> JwtTokenError.ExpiredTokenError(error.message)
            else -> null
        }
    }
}
