/*
 * Bridges a batch track provider to a request handler. Each handle call requests one batch, maps
 * every track to a media session through the mapper, and delivers the sessions to the result
 * callback. Delivery stops once the returned action has run. Cancellation works through an atomic
 * reference that the observer reads and the action clears.
 */
package com.garlemex.sdk.internal.c.flow

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.ca.model.Action
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.core.playback.RequestHandler
import com.garlemex.sdk.internal.core.playback.ResultCallback
import com.garlemex.sdk.internal.mapping2.Mapper
import com.garlemex.sdk.internal.playback.factory.wrapTrack
import com.garlemex.sdk.internal.playable.TrackDeezerPlayableWrapper
import com.garlemex.sdk.player.model.DeezerInfiniteTrackListBatchProvider
import com.garlemex.sdk.player.model.DeezerPlayable
import com.garlemex.sdk.player.model.TrackDeezerPlayable
import java.util.concurrent.atomic.AtomicReference

internal class TrackListObserverFactory(
    private val provider: DeezerInfiniteTrackListBatchProvider,
    private val factory: Mapper<*, *>
) : RequestHandler {
  override fun handle(callback: ResultCallback): Action {
    // Shared by observer and subscription; cancelling only stops delivery, and the batch load
    // keeps running.
    val reference = AtomicReference<ResultCallback?>(callback)
    this.provider.loadNextBatch(TrackListObserver(reference, this))
    return TrackListSubscription(reference, callback)
  }

  internal class TrackListObserver(
      private val reference: AtomicReference<ResultCallback?>,
      private val outer: TrackListObserverFactory
  ) : DeezerCallback<List<TrackDeezerPlayable>> {
    override fun onSuccess(result: List<TrackDeezerPlayable>) {
      // Each track goes through wrapTrack(true) and the mapper, and the result is cast; a mapper
      // with other types throws ClassCastException here.
      val trackSessions = result.map { @Suppress("UNCHECKED_CAST") (outer.factory as Mapper<TrackDeezerPlayableWrapper, Any>).toBusinessEntity(it.wrapTrack(true)) as MediaSession }
      reference.get()?.onSuccess(trackSessions)
    }

    override fun onError(exception: Exception) {
      reference.get()?.onError(exception)
    }

  }

  private class TrackListSubscription(
      private val reference: AtomicReference<ResultCallback?>,
      private val callback: ResultCallback
  ) : Action {
    override fun run() {
      // Clears the slot only if it still holds this callback, so running the action more than once
      // has no further effect.
      reference.compareAndSet(callback, null)
    }

  }

}
