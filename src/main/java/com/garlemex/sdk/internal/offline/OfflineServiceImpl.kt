/*
 * Turns offline download requests into calls on a PlaybackController and keeps callback
 * subscriptions in a Registry. Each track operation first turns the downloadable into a
 * MediaSession through createRequest, then plays, releases or pauses that session on the store.
 * downloadWithCallback builds a subscription that adapts PlaybackState updates for one session,
 * clears older subscribers under the downloadable's hash key, and then registers the new one.
 * fetchDownloads subscribes a callback to every store state change without a key, while
 * fetchOfflineContent removes a callback from the queue.
 */
package com.garlemex.sdk.internal.offline

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.player.exception.DeezerOfflineException
import com.garlemex.sdk.player.model.DeezerOfflineState
import com.garlemex.sdk.internal.callbacks.SubscriptionFactory
import com.garlemex.sdk.internal.ca.model.ContentId
import com.garlemex.sdk.internal.ca.model.ContentType2
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.ca.model.PlaybackSource
import com.garlemex.sdk.internal.ca.model.StringPair
import com.garlemex.sdk.internal.ca.model.TrackMetadata
import com.garlemex.sdk.internal.download.state.PlaybackController
import com.garlemex.sdk.internal.download.state.PlaybackState
import com.garlemex.sdk.internal.download.state.StateListener
import com.garlemex.sdk.internal.playable.InternalPlayable
import com.garlemex.sdk.internal.subscriptions.Registry
import com.garlemex.sdk.player.api.DeezerOfflineService
import com.garlemex.sdk.player.exception.IllegalDeezerDownloadableInstanceException
import com.garlemex.sdk.player.model.DeezerDownloadable
import com.garlemex.sdk.player.model.TrackDeezerDownloadable
import java.util.concurrent.Executor

/**
 * Offline service implementation.
 */
class OfflineServiceImpl internal constructor(
    private val store: PlaybackController,
    private val queue: Registry<DeezerCallback<Any?>>,
    private val taskFactory: SubscriptionFactory,
    private val executor: Executor,
    private val trackCallbackFactory: (PlaybackState) -> Any,
    private val sourceProvider: (TrackDeezerDownloadable) -> TrackMetadata,
    private val contextProvider: (Any) -> Any
) : DeezerOfflineService {

  /**
   * Builds a MOD-sourced track session from the track id and the metadata that sourceProvider
   * returns. Each call creates a new instance, so download, cancel and listener setup each pass
   * their own object to the store.
   */
  private fun createRequest(track: TrackDeezerDownloadable): MediaSession = InternalPlayable(
      ContentId(ContentType2.TRACK, track.id), sourceProvider(track), StringPair("", ""), PlaybackSource.MOD
  )

  /**
   * Uses hashCode as text, so downloadables with equal hash codes share one subscriber group; for
   * example, a hashCode of 42 gives the key "42".
   */
  private fun downloadKey(downloadable: DeezerDownloadable): String = downloadable.hashCode().toString()

  override fun download(downloadable: DeezerDownloadable) {
    // Only track downloadables can become a MediaSession, so any other type throws before the
    // store is reached.
    if (downloadable !is TrackDeezerDownloadable) {
      throw IllegalDeezerDownloadableInstanceException()
    }
    store.play(createRequest(downloadable))
  }

  @Suppress("UNCHECKED_CAST")
  override fun fetchDownloads(callback: DeezerCallback<DeezerOfflineException>) {
    // The factory gets the callback, a mapper that requires a non-null state, an observe step
    // covering all store state, a teardown that casts its argument to Disposable, and the executor
    // that delivers results.
    queue.subscribe(
        subscription = taskFactory.subscribe(
            callback as DeezerCallback<Any?>,
            { contextProvider(it!!) },
            { observer -> store.observeState(observer as (PlaybackState) -> Unit) },
            { (it as Disposable).dispose() },
            deliveryExecutor = executor
        )
    )
  }

  override fun fetchOfflineContent(callback: DeezerCallback<DeezerOfflineException>) {
    queue.unsubscribe(subscriber = callback)
  }

  @Suppress("UNCHECKED_CAST")
  override fun downloadWithCallback(downloadable: DeezerDownloadable, callback: DeezerCallback<DeezerOfflineState>) {
    if (downloadable !is TrackDeezerDownloadable) {
      throw IllegalDeezerDownloadableInstanceException()
    }

    val mediaSession = createRequest(downloadable)

    // Each PlaybackState is mapped through trackCallbackFactory, the observe step attaches a
    // StateListener for this session only, and teardown pauses the session.
    val task = taskFactory.subscribe(
        callback as DeezerCallback<Any?>,
        { trackCallbackFactory(it as PlaybackState) },
        { observer ->
          store.addStateListener(
              mediaSession,
              object : StateListener {
                override fun onStateChanged(state: PlaybackState) {
                  (observer as (PlaybackState) -> Unit)(state)
                }
              })
        },
        { store.pause(mediaSession) },
        deliveryExecutor = executor
    )
    // Earlier subscribers for this downloadable are dropped before the new one is registered.
    resumeDownload(downloadable)
    // The task is registered only after the clear, so the earlier removal never affects it.
    queue.subscribe(downloadKey(downloadable), task)
  }

  override fun cancelDownload(downloadable: DeezerDownloadable) {
    if (downloadable !is TrackDeezerDownloadable) {
      throw IllegalDeezerDownloadableInstanceException()
    }
    // Releases a new session built from the same track, so the store must match it by its content
    // rather than by instance.
    store.releaseSource(createRequest(downloadable))
  }

  override fun removeDownload(downloadable: DeezerDownloadable) {
    // Behaves exactly like cancelDownload, including the exception for non-track downloadables.
    cancelDownload(downloadable)
  }

  // Unsubscribes every subscriber registered under this downloadable's key.
  override fun resumeDownload(downloadable: DeezerDownloadable) {
    with(downloadKey(downloadable)) {
      // Inside with, this is the key string. Any downloadable type is accepted here because no
      // session is built.
      queue.getSubscribers(this).forEach { task -> queue.unsubscribe(this, task.getCallback()) }
    }
  }
}
