/*
 * Wires the playback pieces together. createDispatcher builds a shared QueueStateHolder, a
 * PlaybackStateProvider and a CachedMediaSource, and registers the caller's listener on a new
 * PlaybackEventDispatcher. It then assembles four controller handlers into a TaskGroup and hands a
 * callback that executes that group to a RewindAction. The dispatcher is returned as a Marker.
 */
package com.garlemex.sdk.internal.playback

import com.garlemex.sdk.internal.core.task.PlaybackEventForwarder
import com.garlemex.sdk.internal.core.task.ProgressHandler
import com.garlemex.sdk.internal.core.task.ReadyStateHandler
import com.garlemex.sdk.internal.core.task.StopHandler
import com.garlemex.sdk.internal.core.task.TaskGroup
import com.garlemex.sdk.internal.callback.IdProvider
import com.garlemex.sdk.internal.playback.command.QueueStateHolder
import com.garlemex.sdk.internal.playback.command.IncrementRepeatAction
import com.garlemex.sdk.internal.playback.command.IncrementSkipAction
import com.garlemex.sdk.internal.playback.command.ResetPositionAction
import com.garlemex.sdk.internal.playback.command.RewindAction
import com.garlemex.sdk.internal.playback.command.SeekForwardAction
import com.garlemex.sdk.internal.playback.command.SyncStateAction
import com.garlemex.sdk.internal.playback.contracts.Marker
import com.garlemex.sdk.internal.playback.contracts.MediaListener
import com.garlemex.sdk.internal.playback.contracts.MediaQueue
import com.garlemex.sdk.internal.playback.contracts.MediaSource2
import com.garlemex.sdk.internal.release.ReleasePair
import com.garlemex.sdk.internal.core.util.SystemClock2
import com.garlemex.sdk.internal.player.transition.PlaybackController

import deezer.kustomexport.KustomExport

@KustomExport
internal class PlaybackFactory {

    /**
     * One ElapsedTimer is created per pipeline and shared by the repeat, seek and reset actions
     * and by the progress and ready-state handlers, so they all read and change the same measured
     * time.
     */
    private fun buildPipeline(
        controller: PlaybackController,
        broadcaster: PlaybackEventDispatcher,
        tracker: MediaSource2,
        sampler: PlaybackStateSource,
        snapshot: QueueStateHolder,
    ): TaskGroup {
        val timer = ElapsedTimer(SystemClock2)

        val setStateAction = SyncStateAction(sampler, tracker)
        val setNextAction = IncrementSkipAction(tracker)
        val setLoopAction = IncrementRepeatAction(tracker, timer)
        val setPlayAction = SeekForwardAction(broadcaster, tracker, timer, snapshot)
        val setLoadAction = ResetPositionAction(tracker, timer)
        // The seek and sync-state actions are paired into one ReleasePair, which only the event
        // forwarder receives.
        val releasePair = ReleasePair(setPlayAction, setStateAction)

        return TaskGroup(
            listOf(
                StopHandler(controller, setNextAction),
                PlaybackEventForwarder(controller, releasePair, snapshot),
                ProgressHandler(controller, setLoadAction, timer),
                ReadyStateHandler(controller, setLoopAction, timer),
            ),
        )
    }

    fun createDispatcher(
        player: PlaybackController,
        session: IdProvider,
        queue: MediaQueue,
        listener: MediaListener,
    ): Marker {
        val store = queue.getSource()
        val query = QueueStateHolder()
        val sampler = PlaybackStateProvider(player, session, queue, query)
        val tracker = CachedMediaSource(store)

        val broadcaster = PlaybackEventDispatcher()
        // The listener is registered before the pipeline is built, so it is already in place for
        // any dispatch the seek action makes.
        broadcaster.addListener(listener)

        val sequence = buildPipeline(player, broadcaster, tracker, sampler, query)

        val setNextAction = RewindAction(broadcaster, tracker)
        // The factory never executes the task group directly; it runs only when RewindAction
        // invokes the supplied lambda.
        setNextAction.rewind { sequence.execute() }

        return broadcaster
    }
}
