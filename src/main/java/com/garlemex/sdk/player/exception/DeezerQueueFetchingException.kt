/*
 * Queue error for a failed content fetch; the message embeds the playable's toString text.
 */
package com.garlemex.sdk.player.exception

import com.garlemex.sdk.player.model.DeezerPlayable

public class DeezerQueueFetchingException(private val playable: DeezerPlayable) :
    DeezerQueueException() {
    override val message: String =
        "Fetching of the content $playable has encountered an error"
}
