/*
 * Resolves any playable to a task that fails with UnsupportedDeezerPlayableException.
 */
package com.garlemex.sdk.internal.c.resolve

import com.garlemex.sdk.internal.core.concurrent.runNow
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.player.exception.UnsupportedDeezerPlayableException
import com.garlemex.sdk.player.model.DeezerPlayable
import java.util.concurrent.FutureTask

/**
 * Throws [UnsupportedDeezerPlayableException] as result.
 */
class UnsupportedResolver : PlayableResolver<DeezerPlayable, ExtendedPlaybackController> {

    /**
     * The throw happens inside the FutureTask body, so running the task stores the exception in it
     * instead of throwing from resolve. runNow is called on whatever task callback returns.
     */
    override fun resolve(playable: DeezerPlayable, callback: (FutureTask<*>) -> FutureTask<*>): FutureTask<*> =
        FutureTask { unsupported(playable) }.let { callback(it) }.runNow()

    companion object {
        // Declared to return ExtendedPlaybackController to match the resolver's output type, but
        // it never returns normally.
        private fun unsupported(playable: DeezerPlayable): ExtendedPlaybackController {
            throw UnsupportedDeezerPlayableException(playable)
        }
    }
}
