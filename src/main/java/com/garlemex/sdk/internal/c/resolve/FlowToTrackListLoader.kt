/*
 * Resolves a flow playable into a playback controller by mapping it to a string, wrapping that
 * string in a flow-config playable, and passing that playable to the wrapped resolver.
 */
package com.garlemex.sdk.internal.c.resolve

import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.player.model.FlowConfigDeezerPlayable
import com.garlemex.sdk.player.model.FlowDeezerPlayable
import java.util.concurrent.FutureTask

class FlowToTrackListLoader(
    private val trackListLoader: PlayableResolver<FlowConfigDeezerPlayable, ExtendedPlaybackController>,
    private val flowConfigMapper: (FlowDeezerPlayable) -> String
) : PlayableResolver<FlowDeezerPlayable, ExtendedPlaybackController> {
    /**
     * The callback is passed through unchanged, and the wrapped resolver's task is returned as is.
     */
    override fun resolve(
        playable: FlowDeezerPlayable,
        callback: (FutureTask<*>) -> FutureTask<*>
    ): FutureTask<*> =
        trackListLoader.resolve(
            FlowConfigDeezerPlayable(flowConfigMapper(playable)),
            callback
        )
}
