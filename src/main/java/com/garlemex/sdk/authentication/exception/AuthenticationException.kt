package com.garlemex.sdk.authentication.exception

/**
 * Base class for exceptions during the authentication phase.
 *
 * @param message A description of the error.
 * @param cause The underlying cause, if any.
 */
public sealed class AuthenticationException(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : RuntimeException()
