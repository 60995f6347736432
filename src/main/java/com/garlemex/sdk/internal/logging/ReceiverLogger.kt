/*
 * Logs a receiver message at most once per tag. Later calls with the same tag are dropped, even
 * when the action differs, because the set remembers the tag alone.
 */
package com.garlemex.sdk.internal.logging

internal object ReceiverLogger {
    private val loggedActions = HashSet<String>()

    @JvmStatic fun logReceive(tag: String, action: String?) {
        logOnce(tag, "onReceive (action=$action)")
    }

    fun logOnce(tag: String, message: String) {
        if (loggedActions.contains(tag)) return
        loggedActions.add(tag)
        Logger2.logMessage("$tag $message")
    }
}
