/*
 * Unchecked error for JWT parsing failures, with a message and optional cause.
 */
package com.garlemex.sdk.internal.jwt.parser

internal class JwtParseException(override val message: String, override val cause: Throwable? = null) :
    RuntimeException()
