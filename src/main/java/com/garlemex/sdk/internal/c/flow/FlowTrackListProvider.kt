/*
 * Supplies infinite track-list batches for a single flow id. Each batch request wraps the id in a
 * flow config playable and hands it to the flow resolver. It then maps every resolved track
 * candidate through the track resolver and hands the resulting list to the caller's callback.
 */
package com.garlemex.sdk.internal.c.flow

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.c.resolve.PlayableResolver
import com.garlemex.sdk.internal.core.concurrent.mapList
import com.garlemex.sdk.internal.core.concurrent.onSuccess
import com.garlemex.sdk.internal.playable.ReadableTrackCandidate
import java.util.concurrent.FutureTask
import com.garlemex.sdk.internal.playback.resolve.TrackResolver
import com.garlemex.sdk.player.model.DeezerInfiniteTrackListBatchProvider
import com.garlemex.sdk.player.model.FlowConfigDeezerPlayable
import com.garlemex.sdk.player.model.TrackDeezerPlayable

internal class FlowTrackListProvider(
    private val playableId: String,
    private val trackSource: TrackResolver<Any?>,
    private val flowLoader: PlayableResolver<FlowConfigDeezerPlayable, *>
) : DeezerInfiniteTrackListBatchProvider {
  override fun loadNextBatch(callback: DeezerCallback<List<TrackDeezerPlayable>>) {
    val playable = FlowConfigDeezerPlayable(playableId)
    // The task is cast to a FutureTask of track candidates, and each candidate is resolved against
    // this same playable.
    flowLoader.resolve(playable) { resolveTask ->
      @Suppress("UNCHECKED_CAST")
      val mappingTask = (resolveTask as FutureTask<Iterable<ReadableTrackCandidate<Any?>>>)
          .mapList { (trackSource.resolveTrack(it, playable)) }
      mappingTask.onSuccess(callback)
    }
  }
}
