package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.player.model.DeezerPlayable
import com.garlemex.sdk.player.model.context.DeezerContextType
import com.garlemex.sdk.player.model.context.DeezerPlayingContext

/**
 * Maps a [DeezerPlayable] into a [DeezerPlayingContext].
 *
 * @property idMapper Maps a playable to an ID
 * @property typeMapper Maps a playable to a context type
 */
internal class PlayingContextMapper(
        private val idMapper: Function1<DeezerPlayable, String>,
        private val typeMapper: Function1<DeezerPlayable, DeezerContextType>
) :
        Function1<DeezerPlayable, DeezerPlayingContext> {

    override fun invoke(playable: DeezerPlayable): DeezerPlayingContext {
        return map(playable)
    }

    /**
     * The ID is resolved before the type. If either mapper throws, no context is built. The
     * constructor takes type first, then ID.
     */
    fun map(mediaSource: DeezerPlayable): DeezerPlayingContext {
        // The ID mapper's exceptions surface before any from the type mapper.
        val playableId = idMapper(mediaSource)
        val contextType = typeMapper(mediaSource)
        return DeezerPlayingContext(contextType, playableId)
    }
}
