/*
 * Forwards renderer callbacks to a wrapped RendererListener, handing each forwarded error or track
 * event to the BlockingRunner's runBlocking so the delegate is reached by way of that runner.
 */
package com.garlemex.sdk.internal.core.decorator

import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.core.renderer.RendererListener
import com.garlemex.sdk.internal.ca.model.TrackMetadata
import com.garlemex.sdk.internal.ca.error.SdkError

class DelayedPlayerDelegate(
    private val delegate: RendererListener,
    private val executor: BlockingRunner
) : RendererListener {
    override fun onError(error: SdkError) {
        executor.runBlocking({ delegate.onError(error) })
    }

    override fun onEvent(trackMetadata: TrackMetadata) {
        executor.runBlocking({ delegate.onEvent(trackMetadata) })
    }
}
