/*
 * Adapts an internal playback controller to the public queue interface. Reads take the
 * controller's queue, trim it with a ListTrimmer built from that controller, and unwrap each
 * mapped entry into a public track. Changes go through the QueueOperationProvider, and each
 * returned token is handed to requestManager. Notifications are posted on eventDispatcher under
 * three keys: KEY_A for the queue, KEY_B for the shuffle state and KEY_C for the repeat mode. The
 * fetch and remove callback methods subscribe to and unsubscribe from those same keys. The init
 * block registers its observers when the object is built, so they are active before any method is
 * called.
 */
package com.garlemex.sdk.internal.offline

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.callbacks.SubscriptionFactory
import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.concurrent.TaskObserver
import com.garlemex.sdk.internal.subscriptions.Registry
import com.garlemex.sdk.internal.mapping2.Mapper
import com.garlemex.sdk.internal.player.queue.QueueOperationProvider
import com.garlemex.sdk.internal.playable.TrackDeezerPlayableWrapper
import com.garlemex.sdk.internal.core.playback.PlaybackController
import com.garlemex.sdk.internal.player.transition.PlaybackController as PlayerStateSource
import com.garlemex.sdk.internal.player.transition.TransitionPair
import com.garlemex.sdk.internal.core.playback.QueueSnapshot
import com.garlemex.sdk.internal.core.playback.StreamConfig
import com.garlemex.sdk.internal.core.playback.TrackPair
import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.internal.queue.InternalQueue
import com.garlemex.sdk.internal.playback.resolve.Factory2
import com.garlemex.sdk.internal.queue.trim.ListTrimmer
import com.garlemex.sdk.internal.ca.model.RepeatMode2
import com.garlemex.sdk.player.model.DeezerCurrentMedia
import com.garlemex.sdk.player.model.DeezerPlayable
import com.garlemex.sdk.player.model.DeezerRepeatMode
import com.garlemex.sdk.player.model.DeezerShuffleState
import com.garlemex.sdk.player.model.DeezerShuffleStateDisabled
import com.garlemex.sdk.player.model.DeezerShuffleStateEnabled
import com.garlemex.sdk.player.model.InfiniteTrackListDeezerPlayable
import com.garlemex.sdk.player.model.TrackDeezerPlayable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

internal class PlayerQueue(
    private val requestManager: TaskObserver<*>,
    private val playerState: QueueOperationProvider,
    private val playerProvider: () -> Any,
    private val stateMapper: Factory2<PlaybackController>,
    private val trackMapper: Mapper<Any?, Any?>,
    private val repeatModeMapper: Mapper<Any?, Any?>,
    private val eventDispatcher: Registry<DeezerCallback<Any?>>,
    private val requestFactory: SubscriptionFactory,
    private val executor: Executor,
    private val scheduler: BlockingRunner,
    playbackController: PlayerStateSource,
) : InternalQueue {

    /**
     * The same track list goes into either variant; for example, shuffled true with three tracks
     * gives a DeezerShuffleStateEnabled holding those three tracks.
     */
    private fun createShuffleState(shuffled: Boolean, tracks: List<TrackDeezerPlayable>): DeezerShuffleState {
        return if (shuffled) {
            DeezerShuffleStateEnabled(tracks)
        } else {
            DeezerShuffleStateDisabled(tracks)
        }
    }

    /**
     * The queue under KEY_A is posted on every transition. The shuffle state and the repeat mode
     * are posted only when rangeChanged reports a change in isPaused2 or in current. Both shuffle
     * and queue posts reuse the single getItems result, so they always carry the same list.
     */
    private fun publishState(state: TransitionPair) {
        val tracks = getItems()
        eventDispatcher.post(KEY_A, tracks)
        if (state rangeChanged { it.isPaused2 }) {
            val shuffleState = createShuffleState(isShuffled, tracks)
            eventDispatcher.post(KEY_B, shuffleState)
        }
        if (state rangeChanged { it.current }) {
            eventDispatcher.post(KEY_C, repeatMode)
        }
    }

    init {
        // This local counter shadows the currentIndex property inside init and starts at -1. Both
        // observers below write to it, so a track event already seen here is not republished by
        // the onError listener.
        val currentIndex = AtomicInteger(-1)
        val observers = playbackController.observers
        observers.observeTrack { event ->
            currentIndex.set(event.index)
            // Records the event's index together with the items as read at this moment.
            playbackState.save(event.index, getItems())
        }
        // publishState runs for each state transition the controller reports.
        observers.observeState(::publishState)

        // Republish the current media whenever the current index moves
        player.onError {
            val index = this@PlayerQueue.currentIndex
            // getAndSet stores the property's value and returns the old one. For example, stored 2
            // and property 3 saves and republishes once; a second call with 3 sees no change and
            // posts nothing.
            if (currentIndex.getAndSet(index) != index) {
                playbackState.save(currentIndex.get(), getItems())
                // getCurrentMedia is evaluated on the executor, so it reflects the state when the
                // task runs, not when it was queued.
                executor.execute {
                    eventDispatcher.post(PlayerConstants.key, getCurrentMedia())
                }
            }
        }

        // Called only after all observers above are registered.
        requestManager.onCancelled()
    }

    /**
     * Recomputed from player.current on each read; the cast throws if the mapper returns any other
     * type.
     */
    override val repeatMode: DeezerRepeatMode get() {
      return repeatModeMapper.toPublicEntity(player.current) as DeezerRepeatMode
    }

    /**
     * Inherits getCurrentMedia's -1 for an out-of-range index and rebuilds the whole item list on
     * each read.
     */
    override val currentIndex: Int
        get() = getCurrentMedia().index

    override fun getCurrentMedia(): DeezerCurrentMedia
        {
            val tracks = getItems()
            // The range is checked against the trimmed list. For example, 3 tracks with
            // player.index 5 gives index -1 and a null track; player.index 1 gives 1 and the
            // second track.
            return DeezerCurrentMedia(
                if (player.index in 0..<tracks.size) {
                    player.index
                } else {
                    -1
                },
                tracks.elementAtOrNull(player.index)
            )
        }

    override fun isEmpty(): Boolean {
        // Returns the negation of player.isRepeating2 directly.
        return !player.isRepeating2
    }

    override fun getRepeatModes(): List<DeezerRepeatMode> {
        // Maps every mode in order; each result must be a DeezerRepeatMode or the cast throws.
        return player.repeatModes.map { repeatModeMapper.toPublicEntity(it) as DeezerRepeatMode }
    }

    override fun setShuffled(shuffled: Boolean) {
        player.setShuffle2(shuffled)
    }

    override val isShuffled: Boolean get() {
        // Reads the same isPaused2 flag whose changes trigger the KEY_B post in publishState.
        return player.isPaused2
    }

    override fun setRepeatMode(repeatMode: DeezerRepeatMode) {
        // The public mode is mapped to RepeatMode2 and handed to player.enqueue.
        player.enqueue(repeatModeMapper.toBusinessEntity(repeatMode) as RepeatMode2)
    }

    override fun fetchQueue(callback: DeezerCallback<List<TrackDeezerPlayable>>) {
        // The listener is attached through player.onError. Each StreamConfig's tracks are trimmed
        // against the currentIndex property as it stands when the event arrives, then delivered on
        // the executor. Disposing the handle detaches the listener.
        val sub = requestFactory.subscribe(
            callback = callback as DeezerCallback<Any?>,
            transform = { event ->
                val tracks = playbackState.truncate((event as StreamConfig).tracks, currentIndex).map { model ->
                    (trackMapper.toPublicEntity(model) as TrackDeezerPlayableWrapper).track
                }
                tracks
            },
            onSubscribe = { listener -> player.onError(listener as (StreamConfig) -> Unit) },
            onUnsubscribe = { handle -> (handle as Disposable).dispose() },
            deliveryExecutor = executor,
        )
        // Registering under KEY_A is what lets removeQueueCallback find this callback.
        eventDispatcher.subscribe(KEY_A, sub)
    }

    override fun insertPlayable(
        playable: DeezerPlayable,
        callback: DeezerCallback<List<TrackDeezerPlayable>>?,
        index: Int?
    ) {
        // Rejected before any request is made; with a null callback the rejection is silent.
        if (playable is InfiniteTrackListDeezerPlayable) {
            callback?.onError(IllegalArgumentException("InfiniteTrackListDeezerPlayable shall not be added to an existing queue"))
            return
        }
        // A null index is passed through unchanged, unlike addPlayable. On success the callback
        // gets the item list as read at that moment.
        val requestToken = playerState.insert(
            deezerPlayable = playable,
            index = index,
            onSuccess = {
                callback?.onSuccess(getItems())
            },
            onError = { exception ->
                callback?.onError(exception)
            }
        )
        // Each mutation's token goes to requestManager right after the request is issued.
        requestManager.onStateChanged(requestToken)
    }

    override fun removeShuffleStateCallback(callback: DeezerCallback<DeezerShuffleState>) {
        eventDispatcher.unsubscribe(KEY_B, callback)
    }

    override fun run() {
        // Blocks through the scheduler until replace calls back, and passes an empty error
        // handler.
        scheduler.blockingGet({ callback ->
            val requestToken = playerState.replace(
                onSuccess = {
                    callback.onSuccess(Unit)
                },
                onError = { exception ->
                    callback.onError(exception)
                }
            )
            requestManager.onStateChanged(requestToken)
        }, errorHandler = {})
    }

    override fun removeRepeatStateCallback(callback: DeezerCallback<DeezerRepeatMode>) {
        eventDispatcher.unsubscribe(KEY_C, callback)
    }

    override fun removeAt(index: Int, callback: DeezerCallback<List<TrackDeezerPlayable>>?) {
        // On success the callback gets the list after removal, as read when the callback runs.
        val requestToken = playerState.remove(
            index = index,
            onSuccess = {
                callback?.onSuccess(getItems())
            },
            onError = { exception ->
                callback?.onError(exception)
            }
        )
        requestManager.onStateChanged(requestToken)
    }

    override fun getItems(): List<TrackDeezerPlayable> {
        // Trims the raw queue around player.index, then unwraps each mapped entry; every call
        // builds a fresh list.
        return playbackState.truncate(player.queue, player.index).map { model ->
            (trackMapper.toPublicEntity(model) as TrackDeezerPlayableWrapper).track
        }
    }

    override fun fetchRepeatState(callback: DeezerCallback<DeezerRepeatMode>) {
        // Listens through player.subscribe and maps only the second element of each TrackPair.
        val fetchStateSubscription = requestFactory.subscribe(
            callback = callback as DeezerCallback<Any?>,
            transform = { event ->
                repeatModeMapper.toPublicEntity((event as TrackPair).second) as DeezerRepeatMode
            },
            onSubscribe = { listener ->
                player.subscribe(listener as (TrackPair) -> Unit)
            },
            onUnsubscribe = { handle ->
                (handle as Disposable).dispose()
            },
            deliveryExecutor = executor,
        )
        // Stored under KEY_C, the key removeRepeatStateCallback unsubscribes from.
        eventDispatcher.subscribe(KEY_C, fetchStateSubscription)
    }

    override fun removeQueueCallback(callback: DeezerCallback<List<TrackDeezerPlayable>>) {
        eventDispatcher.unsubscribe(KEY_A, callback)
    }

    override fun addPlayable(
        playable: DeezerPlayable,
        callback: DeezerCallback<List<TrackDeezerPlayable>>?,
        index: Int?
    ) {
        // A null index becomes 0. No infinite-list check is made here, unlike insertPlayable.
        val requestToken = playerState.insertAtIndex(
            deezerPlayable = playable,
            index = index ?: 0,
            onSuccess = {
                callback?.onSuccess(getItems())
            },
            onError = { exception ->
                callback?.onError(exception)
            }
        )
        requestManager.onStateChanged(requestToken)
    }

    override fun fetchShuffleState(callback: DeezerCallback<DeezerShuffleState>) {
        // Listens through player.onTrackChanged. The shuffled flag comes from each snapshot, not
        // from isShuffled.
        val clearQueueSubscription = requestFactory.subscribe(
            callback = callback as DeezerCallback<Any?>,
            transform = { event ->
                val tracks = playbackState.truncate((event as QueueSnapshot).items, currentIndex).map {
                        model -> (trackMapper.toPublicEntity(model) as TrackDeezerPlayableWrapper).track
                }
                createShuffleState(event.shuffled, tracks)
            },
            onSubscribe = { listener ->
                player.onTrackChanged(listener as (QueueSnapshot) -> Unit)
            },
            onUnsubscribe = { handle ->
                (handle as Disposable).dispose()
            },
            deliveryExecutor = executor,
        )
        eventDispatcher.subscribe(KEY_B, clearQueueSubscription)
    }

    /**
     * Fetched from playerProvider on every access with no caching, and the cast throws if the
     * provider returns anything else.
     */
    private val player: PlaybackController
        get() = playerProvider() as PlaybackController

    /**
     * A new trimmer is created from the current player on each access.
     */
    private val playbackState: ListTrimmer
        get() = stateMapper.create(player)
}
