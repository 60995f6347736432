package com.garlemex.sdk.internal.c.flow

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.c.resolve.PlayableResolver
import com.garlemex.sdk.internal.core.concurrent.FutureTasks
import com.garlemex.sdk.internal.playback.resolve.TrackResolver
import com.garlemex.sdk.player.model.DeezerInfiniteTrackListBatchProvider
import com.garlemex.sdk.player.model.FlowConfigDeezerPlayable
import com.garlemex.sdk.player.model.TrackDeezerPlayable

class FlowTrackListProvider(
    private val playableId: String,
    private val trackSource: TrackResolver,
    private val flowLoader: PlayableResolver
) : DeezerInfiniteTrackListBatchProvider {
  override fun loadNextBatch(callback: DeezerCallback<List<TrackDeezerPlayable>>) {
    // A new flow config playable is built from the same id for every batch request.
    val playable = FlowConfigDeezerPlayable(playableId)
    flowLoader.resolve(playable) { resolveTask ->
      val mappingTask = FutureTasks.mapList(resolveTask) { (trackSource.resolveTrack(it, playable)) }
      FutureTasks.withCallback(mappingTask, callback)
    }
  }
}
