/*
 * Keeps one single-argument function in a private field, exposed to callers only as Observer2.
 */
package com.garlemex.sdk.internal.fetch.observers

internal class ObserverCarrier(
    private val callback: Function1<*, *>
) : Observer2
