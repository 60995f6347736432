/*
 * Holds one single-argument function privately inside an object typed only as Listener.
 */
package com.garlemex.sdk.internal.fetch.listeners

internal class ListenerCarrier(
    private val callback: Function1<*, *>
) : Listener
