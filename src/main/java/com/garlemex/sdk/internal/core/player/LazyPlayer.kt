/*
 * Opens the wrapped player only once the session has metadata. If metadata is already set, open
 * goes straight to the delegate. Otherwise the renderer is attached for the session's content id.
 * Each metadata it reports is stored on the session before the delegate is opened. Position, range
 * and seek pass straight through.
 */
package com.garlemex.sdk.internal.core.player

import com.garlemex.sdk.internal.core.renderer.Renderer2
import com.garlemex.sdk.internal.core.renderer.RendererListener
import com.garlemex.sdk.internal.ca.error.SdkError
import com.garlemex.sdk.internal.ca.error.ServiceError
import com.garlemex.sdk.internal.ca.error.UnexpectedError
import com.garlemex.sdk.internal.ca.model.Action
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.ca.model.OnceAction
import com.garlemex.sdk.internal.ca.model.TrackMetadata

internal class LazyPlayer(private val renderer: Renderer2, private val delegate: Player2) : Player2 {

    override val position: Long
        get() = delegate.position

    override fun seek(position: Long)= delegate.seek(position)

    override val range: PositionRange
        get() = delegate.range

    override fun open(session: MediaSession, listener: PlaybackListener): Action {
        if (session.metadata != null) {
            return delegate.open(session, listener)
        }
        // Written by the listener and read by the returned action. It stays null until onEvent
        // runs, and a later onEvent replaces it.
        var delegatedAction: Action? = null
        val action = renderer.attach(
            session.contentId,
            object : RendererListener {
                override fun onEvent(metadata: TrackMetadata) {
                    session.metadata = metadata
                    delegatedAction = delegate.open(session, listener)
                }

                override fun onError(error: SdkError) {
                    // ServiceError and UnexpectedError go to the playback listener. Any other
                    // error throws IllegalStateException inside the renderer's callback.
                    when (error) {
                        is ServiceError, is UnexpectedError -> listener.onFailure(error)
                        else -> throw IllegalStateException(
                            "Renderer can only report PlayerAudioPlaybackFailure or PlayerUnexpectedFailure (was $error)",
                            error.cause,
                        )
                    }
                }
            },
        )
        // Runs the renderer's action first, then the delegate's action only if metadata arrived
        // before closing.
        return OnceAction {
            action.run()
            delegatedAction?.run()
        }
    }
}
