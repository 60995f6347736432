package com.garlemex.sdk.internal.core.decorator

import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.core.transition.ChangeListener
import com.garlemex.sdk.internal.core.transition.PlaybackErrorObserver
import com.garlemex.sdk.internal.core.transition.PlaybackObserver
import com.garlemex.sdk.internal.player.transition.PlaybackObservers
import com.garlemex.sdk.internal.download.state.PlaybackState
import com.garlemex.sdk.internal.core.transition.Track
import com.garlemex.sdk.internal.core.util.Disposable

/**
 * Registers observers on the executor and passes each returned [Disposable] through [transform].
 */
internal class MappingProxy(
    target: PlaybackObservers,
    executor: BlockingRunner,
    private val transform: (Disposable) -> Disposable,
) : PlaybackObservers, ExecutorProxy<PlaybackObservers>(target, executor) {

    /**
     * The block's receiver is target, so this registers on the wrapped object rather than
     * recursing into this proxy. Registration and transform run inside the same executor call, and
     * the caller gets only the transformed Disposable.
     */
    override fun observeChanges(observer: ChangeListener): Disposable =
        callOnExecutor { observeChanges(observer).wrapResult() }

    override fun observeTrack(observer: PlaybackObserver<Track?>): Disposable =
        callOnExecutor { observeTrack(observer).wrapResult() }

    override fun observeState(observer: PlaybackObserver<PlaybackState>): Disposable =
        callOnExecutor { observeState(observer).wrapResult() }

    override fun observeQueue(observer: PlaybackObserver<List<Track>?>): Disposable =
        callOnExecutor { observeQueue(observer).wrapResult() }

    override fun observeError(observer: PlaybackErrorObserver): Disposable =
        callOnExecutor { observeError(observer).wrapResult() }

    override fun observePosition(observer: PlaybackObserver<Long>): Disposable =
        callOnExecutor { observePosition(observer).wrapResult() }

    override fun observeProgress(observer: PlaybackObserver<Int>): Disposable =
        callOnExecutor { observeProgress(observer).wrapResult() }

    /**
     * Every observe method passes its result through here, so one transform applies to all seven
     * registrations.
     */
    private fun Disposable.wrapResult(): Disposable = transform(this)

}
