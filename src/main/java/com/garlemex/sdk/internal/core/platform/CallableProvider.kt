package com.garlemex.sdk.internal.core.platform

import java.util.concurrent.Callable

/**
 * Supplies a new [Callable] that runs the function it is given.
 */
internal class CallableProvider : () -> Any? {
    override fun invoke(): Any? = { function: () -> Any? -> Callable { function() } }
}
