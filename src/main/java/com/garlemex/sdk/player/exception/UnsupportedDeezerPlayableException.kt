/*
 * Queue error for a playable whose concrete type the queue cannot load.
 */
package com.garlemex.sdk.player.exception

import com.garlemex.sdk.player.model.DeezerPlayable

public class UnsupportedDeezerPlayableException(playable: DeezerPlayable) : DeezerQueueException() {
    /**
     * Uses the runtime class's simple name, so a class Foo gives "Foo is not a supported type...".
     */
    override val message: String =
        "${playable::class.java.simpleName} is not a supported type" +
        " of ${DeezerPlayable::class.simpleName} to load content into the queue list"
}
