package com.garlemex.sdk.internal.core.decorator

import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.player.transition.PlaybackObservers
import com.garlemex.sdk.internal.ca.model.PlayerStatus
import com.garlemex.sdk.internal.ca.model.Range2
import com.garlemex.sdk.internal.player.transition.PlaybackEvent
import com.garlemex.sdk.internal.player.transition.QueueEntry
import com.garlemex.sdk.internal.player.transition.SeekOffset
import com.garlemex.sdk.internal.player.transition.TransitionPair
import com.garlemex.sdk.internal.player.transition.TransitionRequest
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
    override fun observeChanges(observer: (SeekOffset) -> Unit): Disposable =
        callOnExecutor { observeChanges(observer).wrapResult() }

    override fun observeTrack(observer: (QueueEntry) -> Unit): Disposable =
        callOnExecutor { observeTrack(observer).wrapResult() }

    override fun observeState(observer: (TransitionPair) -> Unit): Disposable =
        callOnExecutor { observeState(observer).wrapResult() }

    override fun observeQueue(observer: (TransitionRequest) -> Unit): Disposable =
        callOnExecutor { observeQueue(observer).wrapResult() }

    override fun observeError(observer: (PlaybackEvent) -> Unit): Disposable =
        callOnExecutor { observeError(observer).wrapResult() }

    override fun observePosition(observer: (PlayerStatus) -> Unit): Disposable =
        callOnExecutor { observePosition(observer).wrapResult() }

    override fun observeProgress(observer: (Range2) -> Unit): Disposable =
        callOnExecutor { observeProgress(observer).wrapResult() }

    /**
     * Every observe method passes its result through here, so one transform applies to all seven
     * registrations.
     */
    private fun Disposable.wrapResult(): Disposable = transform(this)

}
