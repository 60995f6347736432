/*
 * Wraps a smart-tracklist raw track result as a RawTrack, keeping only its id and ignoring the
 * result's other fields.
 */
package com.garlemex.sdk.internal.data.rawtrack

import com.garlemex.sdk.internal.graphql2.GetSmartTracklistRawTracksQuery
import com.garlemex.sdk.internal.track.RawTrack

internal class ItemWrapperMapper : (GetSmartTracklistRawTracksQuery.RawTrack2) -> RawTrack {

    override fun invoke(input: GetSmartTracklistRawTracksQuery.RawTrack2): RawTrack {
        return RawTrack(input.id)
    }
}
