package com.garlemex.sdk.internal.c.event

/** Opens live socket connections. */
internal interface ConnectionOptions {
    fun connect(url: String): Connection
}
