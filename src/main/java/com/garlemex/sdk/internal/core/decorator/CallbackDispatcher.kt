package com.garlemex.sdk.internal.core.decorator

import com.garlemex.sdk.internal.ca.model.Action
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.core.playback.RequestHandler
import com.garlemex.sdk.internal.core.playback.ResultCallback

/**
 * A [RequestHandler] decorator that dispatches its [ResultCallback] methods
 * on a [BlockingRunner].
 *
 * @param delegate The wrapped handler
 * @param executor The runner on which the callback methods are invoked
 */
internal class CallbackDispatcher(
    private val delegate: RequestHandler,
    private val executor: BlockingRunner,
) : RequestHandler {

    /**
     * Only the callback is rerouted: delegate.handle runs on the calling thread and its Action is
     * returned unchanged.
     */
    override fun handle(callback: ResultCallback): Action =
        delegate.handle(object : ResultCallback {
            // Both error and success results reach the caller's callback only through executor.
            override fun onError(error: Throwable) = executor.runBlocking({
                callback.onError(error)
            })

            override fun onSuccess(items: List<MediaSession>) = executor.runBlocking({
                callback.onSuccess(items)
            })
        })

}
