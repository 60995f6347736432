package com.garlemex.sdk.internal.ca.listener

import com.garlemex.sdk.internal.ca.model.Downloadable

interface TrackListProvider {
    /**
     * The decrypting filters to apply to the media of [item]; an empty list when none apply.
     */
    fun getTracks(item: Downloadable): List<Decryptor>
}
