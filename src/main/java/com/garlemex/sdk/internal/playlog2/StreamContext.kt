/*
 * Two stream-context variants: StreamContext100 identifies a context by its id and type, and
 * StreamContext110 by a track id only.
 */
package com.garlemex.sdk.internal.playlog2

sealed class StreamContext {

    data class StreamContext100(
        val contextId: String,
        val contextType: String,
    ) : StreamContext()

    data class StreamContext110(
        val trackId: String,
    ) : StreamContext()
}
