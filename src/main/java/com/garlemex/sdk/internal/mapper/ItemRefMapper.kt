package com.garlemex.sdk.internal.mapper

import com.garlemex.sdk.internal.ca.model.StringPair
import com.garlemex.sdk.internal.playlog2.StreamContext.StreamContext100

/**
 * Builds a stream context from a string pair.
 */
internal class ItemRefMapper : (StringPair) -> StreamContext100 {

    /**
     * The order is significant: first fills the first StreamContext100 argument, and second fills
     * the second.
     */
    override fun invoke(strings: StringPair): StreamContext100 =
        StreamContext100(strings.first, strings.second)
}
