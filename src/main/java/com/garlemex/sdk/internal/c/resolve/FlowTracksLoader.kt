package com.garlemex.sdk.internal.c.resolve

import com.garlemex.sdk.internal.core.concurrent.mapList
import com.garlemex.sdk.internal.loaders.lookup.LookupExecutor
import com.garlemex.sdk.internal.track.RawTrack
import com.garlemex.sdk.internal.track.RawTrackWithMediaRights
import com.garlemex.sdk.internal.playable.RawReadableTrackCandidate
import com.garlemex.sdk.internal.playable.ReadableTrackCandidateWithMediaRights
import com.garlemex.sdk.player.model.FlowConfigDeezerPlayable
import java.util.concurrent.FutureTask

/**
 * A [PlayableResolver] implementation for loading tracks associated with a Deezer Flow.
 *
 * This resolver is responsible for fetching a list of tracks for a given Flow configuration.
 * It uses a [LookupExecutor] to perform the lookup operation and a [flowIdMapper]
 * to convert a [FlowConfigDeezerPlayable] into a flow ID string suitable for the lookup service's API.
 *
 * @property flowService The service that executes lookups to fetch flow tracks.
 * @property flowIdMapper A function that transforms a [FlowConfigDeezerPlayable] object
 *                        into a string ID that can be used by the [flowService].
 */
internal class FlowTracksLoader(
    private val flowService: LookupExecutor,
    private val flowIdMapper: (FlowConfigDeezerPlayable) -> String
) : PlayableResolver<FlowConfigDeezerPlayable, List<ReadableTrackCandidateWithMediaRights<RawTrack>>> {

    override fun resolve(
        playable: FlowConfigDeezerPlayable,
        callback: (FutureTask<*>) -> FutureTask<*>
    ): FutureTask<*> {
        // The lookup service takes a string id rather than the playable, so flowIdMapper alone
        // decides how the config is encoded.
        val flowId = flowIdMapper(playable)

        // The task from execute is returned as is; only the callback sees the mapped list.
        return flowService.execute(flowId) {
            // Media rights stay with each track, matching ArtistTopTracksLoader.
            callback(
                (it as FutureTask<Iterable<RawTrackWithMediaRights>>).mapList { rightsTracks ->
                    ReadableTrackCandidateWithMediaRights(
                        candidate = RawReadableTrackCandidate(rightsTracks.rawTrack),
                        rights = rightsTracks.mediaRights
                    )
                }
            )
        }!!
    }

}
