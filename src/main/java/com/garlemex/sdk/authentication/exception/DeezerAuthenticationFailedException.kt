package com.garlemex.sdk.authentication.exception

/**
 * Exception thrown when authentication with Deezer fails.
 *
 * Retrieve error details from the cause property.
 *
 * @param cause The underlying cause of the authentication failure.
 */
public class DeezerAuthenticationFailedException internal constructor(
    public override val cause: Throwable?,
) : RuntimeException()
