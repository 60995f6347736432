/*
 * Sealed JWT error hierarchy with a missing-token case and an expired-token case, each keeping the
 * given message.
 */
package com.garlemex.sdk.internal.api.jwt

import com.garlemex.sdk.internal.data.error.ApiException

internal sealed class JwtTokenError(message: String) : ApiException(message) {
    class MissingTokenError(message: String) : JwtTokenError(message)
    class ExpiredTokenError(message: String) : JwtTokenError(message)
}
