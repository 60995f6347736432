package com.garlemex.sdk.internal.c.factory

import com.garlemex.sdk.internal.c.resolve.PlayableResolver
import com.garlemex.sdk.player.model.DeezerPlayable

/**
 * Select the [PlayableResolver] to be used for a given [DeezerPlayable].
 */
interface PlayableResolverSelector {

    /**
     * Select a related [PlayableResolver] for the given [DeezerPlayable].
     *
     * @param playable Given [DeezerPlayable].
     * @return [PlayableResolver] dedicated to the given type of playable.
     */
    fun select(playable: DeezerPlayable): PlayableResolver<*, *>

}
