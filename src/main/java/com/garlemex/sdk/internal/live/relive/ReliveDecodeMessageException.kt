/*
 * Reports a message decode failure by passing msg and reason to ReliveException as its message and
 * cause.
 */
package com.garlemex.sdk.internal.live.relive

data class ReliveDecodeMessageException(
    private val msg: String,
    private val reason: Throwable?
) : ReliveException(cause = reason, message = msg)
