/*
 * Keeps one single-argument function in a private field and presents it to callers only as a
 * Carrier.
 */
package com.garlemex.sdk.internal.fetch.callbacks

internal class CallbackCarrier(
    private val callback: Function1<*, *>
) : Carrier
