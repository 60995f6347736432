/*
 * Unchecked exception holding a message and the underlying cause.
 */
package com.garlemex.sdk.internal.codec

internal class DecodeException(override val message: String, override val cause: Throwable?) : RuntimeException()
