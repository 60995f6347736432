/*
 * Turns a MinimalQueuableTrackFields result into a RawTrackWithMediaRights, keeping only the track
 * id and the rights converted from the full-rights media fragment. As a function object it can be
 * passed wherever a (MinimalQueuableTrackFields) -> RawTrackWithMediaRights is expected. The
 * rights conversion is injected, and create builds it as a StreamRightsMapper from a date-parsing
 * function.
 */
package com.garlemex.sdk.internal.mapping3

import com.garlemex.sdk.internal.encodings.FullRightsTrackMediaFields
import com.garlemex.sdk.internal.encodings.MinimalQueuableTrackFields
import com.garlemex.sdk.internal.data.mapper.StreamRightsMapper
import com.garlemex.sdk.internal.domain.media.MediaRights2
import com.garlemex.sdk.internal.track.RawTrack
import com.garlemex.sdk.internal.track.RawTrackWithMediaRights
import java.util.Date

internal class ResultMapper(
    private val mapper: (FullRightsTrackMediaFields.Rights) -> MediaRights2?
) : (MinimalQueuableTrackFields) -> RawTrackWithMediaRights {

    companion object Factory {
        fun create(mapper: (Any?) -> Date?): ResultMapper {
            return ResultMapper(StreamRightsMapper(mapper))
        }
    }

    override fun invoke(fields: MinimalQueuableTrackFields): RawTrackWithMediaRights {
        // Rights stay null when any part of the media fragment chain is missing.
        val mediaRights = fields.media?.fragments
            ?.fullRightsTrackMediaFields?.rights
            ?.let(mapper::invoke)

        return RawTrackWithMediaRights(
            rawTrack = RawTrack(id = fields.id),
            mediaRights = mediaRights
        )
    }
}
