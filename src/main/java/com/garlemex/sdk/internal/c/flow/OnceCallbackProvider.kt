/*
 * Each batch request wraps the caller's callback, and the wrapper forwards the result first. It
 * then atomically takes the shared extra callback, so only the first batch to complete reaches it.
 * That first result can be a success or an error, and a success is reported as Unit.
 */
package com.garlemex.sdk.internal.c.flow

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.player.model.DeezerInfiniteTrackListBatchProvider
import com.garlemex.sdk.player.model.TrackDeezerPlayable
import java.util.concurrent.atomic.AtomicReference

/**
 * Delegates batch loading to [source] and notifies the extra callback only for the first result.
 */
internal class OnceCallbackProvider(
    private val source: DeezerInfiniteTrackListBatchProvider,
    callback: DeezerCallback<Unit>
) : DeezerInfiniteTrackListBatchProvider {
  /**
   * getAndSet(null) keeps this a one-time handoff even when several batches complete on different
   * threads.
   */
  internal val callbackRef = AtomicReference<DeezerCallback<Unit>?>(callback)

  override fun loadNextBatch(callback: DeezerCallback<List<TrackDeezerPlayable>>) {
    this.source.loadNextBatch(OnceCallbackWrapper(callback, this))
  }

  class OnceCallbackWrapper(
      private val callback: DeezerCallback<List<TrackDeezerPlayable>>,
      private val outer: OnceCallbackProvider
  ) : DeezerCallback<List<TrackDeezerPlayable>> {
    override fun onSuccess(result: List<TrackDeezerPlayable>) {
      callback.onSuccess(result)
      val callback = outer.callbackRef.getAndSet(null)
      callback?.onSuccess(Unit)
    }

    /**
     * The same exception instance goes to both callbacks.
     */
    override fun onError(exception: Exception) {
      callback.onError(exception)
      val callback = outer.callbackRef.getAndSet(null)
      callback?.onError(exception)
    }
  }
}
