/*
 * Builds the public exception context for a playback event from three parts: the public track
 * found by mapping the event source through the resolver, the event index, and the event status
 * converted by the exception mapper.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.mapping2.Mapper
import com.garlemex.sdk.internal.playable.TrackDeezerPlayableWrapper
import com.garlemex.sdk.internal.player.transition.PlaybackEvent
import com.garlemex.sdk.player.exception.DeezerPlayerException
import com.garlemex.sdk.player.exception.DeezerPlayerExceptionContext

/**
 * Converts a [PlaybackEvent] to a [DeezerPlayerExceptionContext].
 */
internal class PlayerExceptionContextMapper(
        private val resolver: Mapper<*, *>,
        private val exceptionMapper: Function1<Any?, DeezerPlayerException?>) :
        Function1<PlaybackEvent, DeezerPlayerExceptionContext> {
    override fun invoke(event: PlaybackEvent): DeezerPlayerExceptionContext {
        return map(event)
    }

    fun map(event: PlaybackEvent): DeezerPlayerExceptionContext {
        // Both casts are preconditions. The resolver must return a TrackDeezerPlayableWrapper for
        // the source, and exceptionMapper must return a non-null DeezerPlayerException. Otherwise
        // map throws a cast exception.
        return DeezerPlayerExceptionContext(
                ((resolver as Mapper<Any?, Any?>).toPublicEntity(event.source) as TrackDeezerPlayableWrapper)
                        .track,
                event.index,
                exceptionMapper(event.status) as DeezerPlayerException)
    }
}
