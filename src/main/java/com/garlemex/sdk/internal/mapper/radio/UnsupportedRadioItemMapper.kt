/*
 * Has the same function shape as the other radio mappers, for StreamContext110, but invoke never
 * returns a value and callers get a NullPointerException instead.
 */
package com.garlemex.sdk.internal.mapper.radio

import com.garlemex.sdk.internal.mediaerrors.Stream
import com.garlemex.sdk.internal.playlog2.StreamContext

internal class UnsupportedRadioItemMapper : (StreamContext.StreamContext110) -> Stream.StreamContext.StreamContext110 {
    // This mapping is not supported and always fails.
    override fun invoke(streamContext: StreamContext.StreamContext110): Stream.StreamContext.StreamContext110 {
        throw NullPointerException()
    }
}
