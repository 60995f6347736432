package com.garlemex.sdk.authentication.exception

/**
 * Exception raised if something strange happen with the body and that it is null.
 */
internal class NullResponseBodyException : AuthenticationException("Failed to refresh jwt token, body is null")
