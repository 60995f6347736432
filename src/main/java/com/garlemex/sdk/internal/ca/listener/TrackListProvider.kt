package com.garlemex.sdk.internal.ca.listener

import com.garlemex.sdk.internal.ca.model.Downloadable

interface TrackListProvider {
    /**
     * Can return null, which callers must handle apart from an empty list.
     */
    fun getTracks(item: Downloadable): List<Downloadable>?
}
