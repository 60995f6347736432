/*
 * Copies a playlog StreamContext100 into the media-errors Stream.StreamContext100 form, carrying
 * over contextId and contextType.
 */
package com.garlemex.sdk.internal.mapper.radio

import com.garlemex.sdk.internal.mediaerrors.Stream
import com.garlemex.sdk.internal.playlog2.StreamContext

internal class RadioItemMapper : (StreamContext.StreamContext100) -> Stream.StreamContext.StreamContext100 {
    override fun invoke(streamContext: StreamContext.StreamContext100): Stream.StreamContext.StreamContext100 {
        // The arguments are positional, so their order must match the parameter order of the
        // target constructor.
        return Stream.StreamContext.StreamContext100(
            streamContext.contextId,
            streamContext.contextType,
        )
    }
}
