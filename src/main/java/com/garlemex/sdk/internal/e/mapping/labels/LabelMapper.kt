/*
 * Wraps a plain track id string into a RawTrack, and can be passed where a function is expected.
 */
package com.garlemex.sdk.internal.e.mapping.labels

import com.garlemex.sdk.internal.track.RawTrack

/**
 * Label converter.
 */
internal class LabelMapper : (String) -> RawTrack {

    override fun invoke(id: String): RawTrack = map(id)

    fun map(id: String): RawTrack = RawTrack(id)

}
