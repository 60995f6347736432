package com.garlemex.sdk.internal.core.decorator

import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.core.playback.PlaybackController
import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.internal.media.model.RepeatMode

/**
 * Proxies a PlaybackController through ExecutorProxy. Every call is routed via postOnExecutor or
 * callOnExecutor, and each listener handle the delegate returns is passed through transform before
 * the caller gets it.
 */
internal class DeferredPlaylist(
    playbackController: PlaybackController,
    blockingRunner: BlockingRunner,
    private val transform: (Disposable) -> Disposable,
) : ExecutorProxy<PlaybackController>(playbackController, blockingRunner), PlaybackController {
    /**
     * Mutations go through postOnExecutor and hand no value back. Index and argument checks are
     * left to the delegate.
     */
    override fun setTracks(tracks: List<RepeatMode>) = postOnExecutor {
        it.setTracks(tracks)
    }

    override fun clear() = postOnExecutor { it.clear() }

    override fun enqueue(item: RepeatMode) = postOnExecutor { it.enqueue(item) }

    override fun insertAll(items: List<RepeatMode>, index: Int) = postOnExecutor { it.insertAll(items, index) }

    override fun removeAt(index: Int) = postOnExecutor { it.removeAt(index) }

    override fun move(from: Int, to: Int) = postOnExecutor { it.move(from, to) }

    override fun setIndex(index: Int): Unit = postOnExecutor { it.setIndex(index) }

    // ---------------------------------------------------------------------------------------------------------
    // Getters
    // ---------------------------------------------------------------------------------------------------------

    override fun getIndex(): Int = callOnExecutor { it.getIndex() }

    override fun getPosition(): Int = callOnExecutor { it.getPosition() }

    override fun getSize(): Int = callOnExecutor { it.getSize() }

    override fun getDuration(): Int = callOnExecutor { it.getDuration() }

    override fun getCurrent(): RepeatMode? = callOnExecutor { it.getCurrent() }

    // Hands out a copy so the caller never sees the delegate's list change
    override fun getQueue(): List<RepeatMode?> = callOnExecutor { ArrayList(it.getQueue()) }

    /**
     * Returned as the delegate gives it, without the copy that getQueue makes.
     */
    override fun getTracks(): List<RepeatMode> = callOnExecutor { it.getTracks() }

    override fun isRepeating(): Boolean = callOnExecutor { it.isRepeating() }

    /**
     * Uses callOnExecutor although it changes state, because the caller needs the Boolean the
     * delegate returns.
     */
    override fun setShuffle(shuffle: Boolean): Boolean = callOnExecutor {
        it.setShuffle(shuffle)
    }

    override fun contains(item: RepeatMode?): Boolean = callOnExecutor {
        it.contains(item)
    }

    // ---------------------------------------------------------------------------------------------------------
    // Event listeners
    // ---------------------------------------------------------------------------------------------------------

    override fun onPlayed(callback: (Boolean) -> Unit): Disposable
            = callOnExecutor {
        // transform(...) here resolves to the private member function rather than the constructor
        // property, because a member function wins over an invokable property of the same name.
        // That function then invokes the property.
        transform(it.onPlayed(callback))
    }

    override fun onTrackChanged(callback: (RepeatMode) -> Unit): Disposable
            = callOnExecutor { transform(it.onTrackChanged(callback)) }

    override fun onError(callback: (Throwable) -> Unit): Disposable
            = callOnExecutor { transform(it.onError(callback)) }

    override fun isPlaying(): Boolean = callOnExecutor { it.isPlaying() }

    override fun isPaused(): Boolean = callOnExecutor { it.isPaused() }

    override fun isBuffering(): Boolean = callOnExecutor { it.isBuffering() }

    // Wraps a subscription handle from the delegate with the supplied transform
    private fun transform(disposable: Disposable): Disposable = 
        transform.invoke(disposable)

    /**
     * Wrapped like the other listeners, so every handle handed out has passed through transform.
     */
    override fun subscribe(callback: (Boolean) -> Unit): Disposable
            = callOnExecutor { transform(it.subscribe(callback)) }

}
