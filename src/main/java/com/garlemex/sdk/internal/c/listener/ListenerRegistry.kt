package com.garlemex.sdk.internal.c.listener

/**
 * Registry to which listeners can be added; the added listener is handed back.
 */
internal fun interface ListenerRegistry {
    /**
     * Hands back the same listener it was given; the dispatcher returns the instance it stored.
     */
    fun addListener(listener: (Any) -> Unit): (Any) -> Unit
}
