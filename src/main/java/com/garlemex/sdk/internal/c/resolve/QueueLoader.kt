package com.garlemex.sdk.internal.c.resolve

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.common.createCallback
import com.garlemex.sdk.internal.core.concurrent.runNow
import com.garlemex.sdk.internal.concurrent.TaskFactory
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.internal.playback.resolve.TrackListLoader
import com.garlemex.sdk.player.model.DeezerInfiniteTrackListBatchProvider
import com.garlemex.sdk.player.model.InfiniteTrackListDeezerPlayable
import java.util.concurrent.FutureTask
import kotlin.properties.Delegates

/**
 * Failures from the queue API go straight to the task's onFailure, while success waits for both
 * the controller and the API result.
 */
internal class QueueLoader(
    private val queueApiFunction: (DeezerInfiniteTrackListBatchProvider, DeezerCallback<Unit>) -> DeezerInfiniteTrackListBatchProvider,
    private val trackListRepository: TrackListLoader,
    private val scheduler: TaskFactory
) : PlayableResolver<InfiniteTrackListDeezerPlayable, ExtendedPlaybackController> {
    /**
     * The task is created, passed to callback, and whatever callback returns is then run with
     * RunnableUtils.runNow.
     */
    override fun resolve(
        playable: InfiniteTrackListDeezerPlayable,
        callback: (FutureTask<*>) -> FutureTask<*>
    ) =
        scheduler.create<ExtendedPlaybackController>({
            // Only lists with no initial tracks are accepted; otherwise require throws
            // IllegalArgumentException inside the task.
            require(playable.initialTracks.isNullOrEmpty())

            // The controller is delivered only once it is built and the queue API has reported success
            var queueApiLoadedParams: Pair<ExtendedPlaybackController?, Boolean> by Delegates.observable(
                null to false
            ) { _, _, newValue ->
                newValue.first.takeIf {
                    // onSuccess fires only on an assignment where the controller is non-null and
                    // the flag is true.
                    newValue.second
                }?.let { result ->
                    it.onSuccess(result)
                }
            }
            // loadBatch uses the provider returned by queueApiFunction, not the original one, and
            // gets null in place of a track list. The flag is read only once loadBatch has
            // returned, so a success the queue API reported meanwhile is kept.
            queueApiLoadedParams = Pair(
                first = trackListRepository.loadBatch(
                    playable.copy(
                        batchProvider = queueApiFunction(
                            playable.batchProvider,
                            createCallback({ queueApiLoadedParams = queueApiLoadedParams.copy(second = true) }, it::onError)
                        )
                    ).batchProvider,
                    null
                ),
                second = queueApiLoadedParams.second
            )
        }).run(callback).runNow()
}
