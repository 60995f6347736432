package com.garlemex.sdk.internal.data.rawtrack

import com.garlemex.sdk.internal.graphql2.GetSmartTracklistRawTracksQuery
import com.garlemex.sdk.internal.domain.track.RawTrack2

/**
 * Keeps only the id; every other field of the query result is dropped.
 */
internal class ItemWrapperMapper : (GetSmartTracklistRawTracksQuery.RawTrack2) -> RawTrack2 {

    override fun invoke(input: GetSmartTracklistRawTracksQuery.RawTrack2): RawTrack2 {
        return RawTrack2(input.id)
    }
}
