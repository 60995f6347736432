/*
 * Exposes a PlaybackController whose calls are routed through ExecutorProxy. Commands that return
 * nothing go through postOnExecutor, while observeState goes through callOnExecutor so that its
 * Disposable can be returned to the caller. The Disposable produced by observeState is passed
 * through the supplied transform function before it is handed back, so the caller decides how
 * subscription handles are wrapped.
 */
package com.garlemex.sdk.internal.core.decorator

import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.download.state.PlaybackController
import com.garlemex.sdk.internal.download.state.PlaybackState
import com.garlemex.sdk.internal.download.state.StateListener
import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.internal.ca.model.MediaSession

internal class TransformingPlayerProxy(
    player: PlaybackController,
    executor: BlockingRunner,
    private val transform: (Disposable) -> Disposable
) : ExecutorProxy<PlaybackController>(player, executor), PlaybackController {

    private fun transformSource(source: Disposable) = transform.invoke(source)

    override fun releaseSource(source: MediaSession) {
        postOnExecutor { releaseSource(source) }
    }

    override fun addStateListener(source: MediaSession, listener: StateListener) {
        postOnExecutor { addStateListener(source, listener) }
    }

    override fun play(source: MediaSession) {
        postOnExecutor { play(source) }
    }

    override fun pause(source: MediaSession) {
        postOnExecutor { pause(source) }
    }

    override fun observeState(listener: (PlaybackState) -> Unit): Disposable {
        // The transform runs inside the executor call, so the caller receives the transformed
        // handle, never the raw one.
        return callOnExecutor { transformSource(observeState(listener)) }
    }


}
