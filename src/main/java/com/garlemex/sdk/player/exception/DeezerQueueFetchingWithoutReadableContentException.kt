/*
 * Queue error for a fetch that yields an empty queue; the message embeds the playable's toString
 * text.
 */
package com.garlemex.sdk.player.exception

import com.garlemex.sdk.player.model.DeezerPlayable

public class DeezerQueueFetchingWithoutReadableContentException(private val playable: DeezerPlayable) :
    DeezerQueueException() {
    override val message: String =
        "Fetching of the content $playable leads to an empty queue"
}
