package com.garlemex.sdk.authentication.exception

/**
 * @param cause The underlying cause of the raised exception.
 */
internal class UnparsableBodyException(
    override val cause: Throwable?,
) : AuthenticationException(
        "Failed to refresh jwt token, unable to parse body data",
    )
