/*
 * Maps a page from the ids-with-rights query into RawTrackWithMediaRights, pairing each track id
 * with rights converted by the injected rights mapper. The companion factory supplies a
 * StreamRightsMapper, so callers provide only the date parser.
 */
package com.garlemex.sdk.internal.data.mapper

import com.garlemex.sdk.internal.encodings.FullRightsTrackMediaFields
import com.garlemex.sdk.internal.tracklist.TrackListIdsWithRightsQuery
import com.garlemex.sdk.internal.domain.media.MediaRights2
import com.garlemex.sdk.internal.track.RawTrack
import com.garlemex.sdk.internal.track.RawTrackWithMediaRights
import java.util.Date

internal class ListMapper (
    private val from: (FullRightsTrackMediaFields.Rights) -> MediaRights2
) : (TrackListIdsWithRightsQuery.Tracks2) -> List<RawTrackWithMediaRights> {

    override fun invoke(input: TrackListIdsWithRightsQuery.Tracks2): List<RawTrackWithMediaRights> {
        return input
            .edges
            .mapNotNull {
                // An edge is skipped when its node, the node's fragments or the minimal fields are
                // null; a track with null media is kept with null rights.
                it.node?.fragments?.minimalQueuableTrackFields?.let { fields ->
                    RawTrackWithMediaRights(
                        RawTrack(fields.id),
                        fields.media?.let { media ->
                            from.invoke(media.fragments.fullRightsTrackMediaFields.rights)
                        }
                    )
                }

            }
    }

    companion object {
        /**
         * The date parser given here is passed on to StreamRightsMapper to read the ads and sub
         * availableAfter values.
         */
        fun create(dateMapper: (Any?) -> Date?): ListMapper {
            return ListMapper(
                from = StreamRightsMapper(dateMapper)
            )
        }
    }
}
