/*
 * Wraps another Player2 and forwards each call to it unchanged, except that open first requires
 * session metadata.
 */
package com.garlemex.sdk.internal.core.player

import com.garlemex.sdk.internal.ca.model.Action
import com.garlemex.sdk.internal.ca.model.MediaSession

class DelegatingPlayer(private val delegate: Player2) : Player2 {

    override val position: Long
        get() = delegate.position

    @Suppress("ThrowsCount")
    override fun open(session: MediaSession, listener: PlaybackListener): Action {
        // A null metadata throws IllegalArgumentException here, so the delegate is never opened
        // without it.
        requireNotNull(session.metadata)
        return delegate.open(session, listener)
    }

    override fun seek(position: Long) = delegate.seek(position)

    override val range: PositionRange
        get() = delegate.range
}
