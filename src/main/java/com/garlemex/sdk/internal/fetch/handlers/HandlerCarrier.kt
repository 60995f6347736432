/*
 * Stores one single-argument function privately in an object typed only as Handler2.
 */
package com.garlemex.sdk.internal.fetch.handlers

internal class HandlerCarrier(
    private val callback: Function1<*, *>
) : Handler2
