/*
 * Maps a flow-config track result to a RawTrackWithMediaRights by handing its minimal queuable
 * fields to a wrapped mapper. Because the instance is itself a function, callers can pass it
 * directly to collection operations.
 */
package com.garlemex.sdk.internal.resultmapper

import com.garlemex.sdk.internal.encodings.MinimalQueuableTrackFields
import com.garlemex.sdk.internal.flowconfig.GetFlowConfigTrackIdsWithRightsQuery
import com.garlemex.sdk.internal.track.RawTrackWithMediaRights
import java.util.Date

internal class ResultMapper(private val mapper:(
    track: MinimalQueuableTrackFields)->RawTrackWithMediaRights) :
    (GetFlowConfigTrackIdsWithRightsQuery.Track)->RawTrackWithMediaRights? {
    fun map(node: GetFlowConfigTrackIdsWithRightsQuery.Track):RawTrackWithMediaRights?{
        // Returns null without calling the mapper when the track, its fragments or the minimal
        // fields are missing.
        return node.track?.fragments?.minimalQueuableTrackFields?.let { fields->
            mapper.invoke(
                fields
            )
        }
    }

    companion object{
        fun create(mapper: (Any?) -> Date?):ResultMapper{
            return ResultMapper(com.garlemex.sdk.internal.mapping3.ResultMapper.create(mapper))
        }
    }
    override fun invoke(track: GetFlowConfigTrackIdsWithRightsQuery.Track): RawTrackWithMediaRights?{
        return map(track)
    }
}
