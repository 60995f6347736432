package com.garlemex.sdk.authentication.exception

/**
 *
 * @param statusCode HTTP status code.
 * @param statusMessage HTTP status message.
 */
internal class JwtAccessTokenRefreshFailedException(
    statusCode: Int,
    statusMessage: String,
) : AuthenticationException(
        "Failed to refresh jwt token, received HTTP $statusCode $statusMessage",
    )
