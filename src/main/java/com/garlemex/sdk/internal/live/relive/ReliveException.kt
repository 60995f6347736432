package com.garlemex.sdk.internal.live.relive

/**
 * Base of the live socket's failures; written from its subclass ReliveDecodeMessageException (the decompile lacks it).
 */
open class ReliveException(
    message: String?,
    cause: Throwable?
) : Exception(message, cause)
