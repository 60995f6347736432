package com.garlemex.sdk.internal.e.mapping.labels

import com.garlemex.sdk.internal.track.RawTrack2

/**
 * Label converter.
 */
internal class LabelMapper : (String) -> RawTrack2 {

    override fun invoke(id: String): RawTrack2 = map(id)

    /**
     * Wraps the id as it is, with no check or lookup.
     */
    fun map(id: String): RawTrack2 = RawTrack2(id)

}
