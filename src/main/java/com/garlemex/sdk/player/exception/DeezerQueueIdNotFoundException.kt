/*
 * Singleton queue error that has no message, so message is null.
 */
package com.garlemex.sdk.player.exception

public object DeezerQueueIdNotFoundException : DeezerQueueException() {
    override val message: String? = null
}
